// Stand-in for Pangle/CSJ mediation (not served): the mediation settings the app hands the SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    String getPublisherDid();

    boolean isOpenAdnTest();

    Map<String, Object> getLocalExtra();

    boolean getHttps();

    JSONObject getCustomLocalConfig();

    String getOpensdkVer();

    boolean isWxInstalled();

    boolean isSupportH265();

    boolean isSupportSplashZoomout();

    String wxAppId();

    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
}
