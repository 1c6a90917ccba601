// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.endcard.EndPresenterCallback (SDK not served):
// told before the end card is shown.
package com.kwad.components.ad.reward.presenter.endcard;

public interface EndPresenterCallback {
    void onPrepareDisplay();
}
