// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.data.model.RewardNameInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.reward.data.model;

public class RewardNameInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String name;
}
