// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsScene (SDK not served): the ad request's slot,
// with only the members the tree's Kuaishou code and the app's agents use.
package com.kwad.sdk.api;

public class KsScene {
    public KsScene(long posId) {
    }

    public void setAdNum(int adNum) {
    }
}
