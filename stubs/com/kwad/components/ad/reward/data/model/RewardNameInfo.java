// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.data.model.RewardNameInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward.data.model;

public class RewardNameInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String name;
}
