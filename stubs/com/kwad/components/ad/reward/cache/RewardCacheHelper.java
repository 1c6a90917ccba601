// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.cache.RewardCacheHelper (SDK not served):
// the reward page's cache of app launches; it keeps nothing, so no launch is ever counted.
package com.kwad.components.ad.reward.cache;

import android.content.Context;

public class RewardCacheHelper {
    public static void clearCache(Context context) {
    }

    public static int getLaunchCount() {
        return 0;
    }
}
