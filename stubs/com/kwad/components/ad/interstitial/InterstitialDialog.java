// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.InterstitialDialog (SDK not served): the dialog
// an interstitial ad shows in, with the clock of how long it has been up; only the members the tree's Kuaishou code uses.
// No ad is ever filled, so none is shown.
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.utils.TimerHelper;

public class InterstitialDialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public void dismiss() {
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }
}
