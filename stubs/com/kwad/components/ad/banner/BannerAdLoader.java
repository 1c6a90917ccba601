// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.banner.BannerAdLoader (SDK not served): the banner loader; only
// the scene of the current banner request is used by the tree's code. No banner is ever loaded, so it stays unset.
package com.kwad.components.ad.banner;

import com.kwad.sdk.api.KsScene;

public class BannerAdLoader {
    public static KsScene currentScene;
}
