// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.AdLogReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    public static void reportInstall(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int type) { }
    public static void reportDeeplinkSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, Object extra) { }
    public static void reportDeeplinkFailed(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, Object extra) { }
    public static class Result2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int code;
        public String msg;
    }
    public static void reportExtraReward(Object adTemplate, boolean neoScan) { }
    public static void reportImpression(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int itemType, org.json.JSONObject extData) { }
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType) { }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType, org.json.JSONObject extData) { }
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType, org.json.JSONObject extData) { }
    public static void reportAdClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.builder.AdLogBuilder builder, org.json.JSONObject extData) { }
    public static void reportAdClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData) { }
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public static void reportSkipToEnd(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData) { }
    public static void reportAppLaunch(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int launchResult, int sceneType) { }
    public static void reportDialogShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData) { }
    public static void reportDialogDismiss(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData) { }
    public static void reportAdShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int itemType, org.json.JSONObject extData) { }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData, com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder builder) { }
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extData, com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder builder) { }
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder builder, org.json.JSONObject extData) { }
    public static void reportClickWithInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.builder.AdLogInfo info, org.json.JSONObject extData) { }
    public static void reportAdClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int closeType, long playDuration, int playPercent, int showTime, org.json.JSONObject extData) { }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder builder, org.json.JSONObject extData) { }
    public static void reportShakeEnd(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public static void reportElementShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int elementType, org.json.JSONObject extData) { }
}
