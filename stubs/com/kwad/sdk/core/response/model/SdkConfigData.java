// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.SdkConfigData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.model;

public class SdkConfigData extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int goodIdcThresholdMs;
    public java.util.List<com.kwad.sdk.download.model.AdSceneInfo> h5PreloadConfigs;
    public org.json.JSONObject getAppConfigData(Object p0, Object p1) { return null; }
    public static class CouponActiveConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }
    public static class TemplateConfigMap extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
    }
}
