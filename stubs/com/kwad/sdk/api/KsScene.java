// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsScene (SDK not served): the ad request's slot,
// with only the members the tree's Kuaishou code and the app's agents use.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private int adNum = 1;

    public KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }
}
