// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.task.RewardTaskInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward.task;

public class RewardTaskInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long duration;
    public int status;
}
