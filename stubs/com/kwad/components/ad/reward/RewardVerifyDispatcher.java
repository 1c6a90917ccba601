// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardVerifyDispatcher (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward;

public class RewardVerifyDispatcher {
    public static void getInstance() {  }
}
