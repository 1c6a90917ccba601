// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.card.PresenterBase (SDK not served): a
// reward page presenter that renders a Tachikoma card into its container; with no template engine nothing renders.
package com.kwad.components.ad.reward.presenter.card;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;

public class PresenterBase extends BasePresenter {
    public void onRenderFailed(TKRenderFailReason failReason) {
    }

    public FrameLayout getTKContainer() {
        return null;
    }

    public String getTKReaderScene() {
        return null;
    }

    public String getTkTemplateId() {
        return null;
    }
}
