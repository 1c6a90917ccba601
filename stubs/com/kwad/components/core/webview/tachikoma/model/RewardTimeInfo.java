// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.tachikoma.model;

public class RewardTimeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int rewardTime;
}
