// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class FraudDataInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean fraud;
        public int code;
    }
}
