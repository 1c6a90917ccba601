// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.SkipView (SDK not served): the splash
// skip button's listener.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public interface Listener {
        void onTimeChanged(int remainingSeconds);

        void onSkipClick();

        void onCountdownFinished();
    }
}
