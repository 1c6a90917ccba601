// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.check.RewardCheckMonitorInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
