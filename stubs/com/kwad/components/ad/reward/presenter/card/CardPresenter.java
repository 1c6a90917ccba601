// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.CardPresenter (SDK not served): a reward page
// presenter that shows a Tachikoma task card in the view its subclass names; with no template engine nothing renders.
package com.kwad.components.ad.reward.presenter.card;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.widget.TouchCoordsView;

public class CardPresenter extends BasePresenter {
    public RewardPresenter mRewardPresenter;

    public String getTKReaderScene() {
        return null;
    }

    public String getTkTemplateId() {
        return null;
    }

    public TouchCoordsView getTouchCoordsView() {
        return null;
    }

    public int getJsTaskViewId() {
        return 0;
    }
}
