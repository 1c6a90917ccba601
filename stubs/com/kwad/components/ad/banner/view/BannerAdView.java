// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner.view.BannerAdView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.banner.view;

public class BannerAdView {
    public void startShow() {  }
    public static class BannerAdViewListener {
    }
}
