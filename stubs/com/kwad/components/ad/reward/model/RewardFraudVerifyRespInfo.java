// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean fraud;
        public int code;
        public boolean isFraud() { return false; }
        public int getCode() { return 0; }
    }
}
