// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.model.RewardInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward.model;

public class RewardInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long interval;
    public int count;
    public long rewardTime;
    public int rewardType;
}
