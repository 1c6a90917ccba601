// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.AdLiveEndResultData (SDK not served):
// the ended live stream's counts; only the members the tree's Kuaishou code uses.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public long mLiveDuration;
        public String mDisplayWatchingUserCount;
    }
}
