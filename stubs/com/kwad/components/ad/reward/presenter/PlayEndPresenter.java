// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.PlayEndPresenter (SDK not served): the
// presenter of the page shown when the video ends, which may take the back press; with no ad it shows nothing and
// takes no back press.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PlayEndPresenter extends BasePresenter {
    public PlayEndPresenter(AdTemplate adTemplate, boolean p1, boolean p2) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
