// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.task.RewardTask (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.task;

public interface RewardTask {
    default boolean isCompleted() { return false; }
    default String getTitle() { return null; }
    default String getDescription() { return null; }
}
