// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.RewardInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.reward.model;

public class RewardInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long interval;
    public int count;
    public long rewardTime;
    public int rewardType;
}
