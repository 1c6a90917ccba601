// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.interaction.RewardInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.reward.interaction;

public class RewardInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int rewardType;
    public int rewardStatus;
    public int rewardCount;
    public static int STATUS_VERIFIED;
    public static int STATUS_NONE;
    public int getType() { return rewardType; }
    public void setRewardStatus(Object p0) {  }
    public Object describe() { return null; }
    public RewardInfo(Object p0) { }
    public RewardInfo() { }
}
