// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.b.h (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.b;

public class h {
    public void notifyRewardVerify() {  }
}
