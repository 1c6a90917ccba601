// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner.BannerAdLoader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.banner;

public class BannerAdLoader {
    public static Object currentScene;
}
