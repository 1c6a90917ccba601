// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.StatusInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public int type;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.List<com.kwad.sdk.core.request.model.AdInfo> adInfoList;
    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }
    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean enableShake;
        public boolean enableRotate;
    }
    public static class SplashAdInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }
    public static class SplashStyleControl extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
