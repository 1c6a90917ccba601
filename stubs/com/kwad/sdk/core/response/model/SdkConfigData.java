// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.SdkConfigData (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class SdkConfigData extends com.kwad.sdk.core.response.model.BaseJsonModel {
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
