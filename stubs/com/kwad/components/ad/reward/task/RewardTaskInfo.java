// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.task.RewardTaskInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.reward.task;

public class RewardTaskInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long duration;
    public int status;
}
