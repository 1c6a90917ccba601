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
}
