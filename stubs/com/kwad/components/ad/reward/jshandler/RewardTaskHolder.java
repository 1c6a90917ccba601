// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.jshandler.RewardTaskHolder (SDK not served):
// a holder of the reward page's pending tasks, told to drop them when the video skips to its end; only the members
// its callers use.
package com.kwad.components.ad.reward.jshandler;

public interface RewardTaskHolder {
    void clearTasks();

    void release();
}
