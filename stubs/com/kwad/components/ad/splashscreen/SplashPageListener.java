// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashPageListener (SDK not served): what the splash page tells
// its interaction presenters (shake, slide); only the members the tree's Kuaishou code implements.
package com.kwad.components.ad.splashscreen;

public interface SplashPageListener {
    void startInteractionAnimation();

    void pauseInteraction();

    void bindInteractionData();

    void showInteractionView();

    void initShakeDetector();

    void startShakeDetect();

    void stopShakeDetect();

    void onProgressChanged(int duration);

    void updateActionText(int type, String message);
}
