// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashTextModel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen;

public class SplashTextModel {
    public void getActionText() {  }
    public void getIconStyle() {  }
}
