// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.CardH5Presenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class CardH5Presenter {
    public void release() {  }
}
