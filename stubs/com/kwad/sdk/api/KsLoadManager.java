// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsLoadManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api;

public class KsLoadManager {
    public static class BannerAdListener {
    }
    public static class NativeAdListener {
    }
}
