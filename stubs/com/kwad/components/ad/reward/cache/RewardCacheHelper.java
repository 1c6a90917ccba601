// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.cache.RewardCacheHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.cache;

public class RewardCacheHelper {
    public static void clearCache(Object p0) {  }
    public static Object getLaunchCount() { return null; }
}
