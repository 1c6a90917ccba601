// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsNativeAd (SDK not served): no member is called; the
// stand-in load manager never hands one out.
package com.kwad.sdk.api;

public class KsNativeAd {
}
