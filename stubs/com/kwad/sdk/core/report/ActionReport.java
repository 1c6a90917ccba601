// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.report.ActionReport (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.report;

public class ActionReport extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int playerType;
    public long timestamp;
    public String sessionId;
    public long sessionSeq;
    public long actionCount;
    public long actionType;
    public String detailId;
    public long llsid;
    public org.json.JSONObject extraInfo;
    public org.json.JSONObject extraInfoDetail;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long durationMs;
    public long watchDuration;
    public long playDuration;
    public long loadTime;
    public long blockDuration;
    public long startTime;
    public long endTime;
    public long stayDuration;
    public long interval;
    public int contentSourceType;
    public int viewCount;
    public String entryPageSource;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public long refId;
    public String referPage;
    public org.json.JSONArray pageStack;
    public org.json.JSONArray pageList;
    public com.kwad.sdk.core.report.ActionReport.ReportDetail detail;
    public int adType;
    public int adStyle;
    public int adPosition;
    public int tabIndex;
    public int slot;
    public String slotName;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String creativeName;
    public org.json.JSONObject materialInfo;
    public org.json.JSONArray materialList;
    public long downloadDuration;
    public int pageType;
    public int materialType;
    public int landingType;
    public int interactType;
    public org.json.JSONArray feedbackList;
    public boolean isLandingPage;
    public String landingUrl;
    public int cardType;
    public long clickTime;
    public long exposeTime;
    public int exposeCount;
    public String extraMsg;
    public long firstTime;
    public long lastTime;
    public long closeTime;
    public long retryTime;
    public String channelName;
    public String channelId;
    public long costTime;
    public long lagTime;
    public int netType;
    public org.json.JSONArray netInfos;
    public long cacheTime;
    public org.json.JSONArray logList;
    public String apkName;
    public String appVersion;
    public String packageName;
    public String deviceId;
    public String userId;
    public int networkStatus;
    public String region;
    public String language;
    public String trace;
    public int errorLevel;
    public int retryCount;
    public String sdkVersion;
    public String osVersion;
    public String brand;
    public int sdkType;
    public long memory;
    public long storage;
    public long battery;
    public String tagA;
    public String tagB;
    // read and written by AdEventReporter (com.kwad.components.core.adevent)
    public String url;
    public int state;
    public String stateInfo;
    public int screenMode;
    public int sceneId;
    public int width;
    public int height;
    public long timeSpent;
    public long frameCount;
    public long playSegment;
    public long pageTime;
    public int eventSource;
    public long checkElapsed;
    public int blockType;
    public String traceKey;
    public String traceInfo;
    public org.json.JSONArray existArray;
    public org.json.JSONArray notExistArray;
    public org.json.JSONObject collectedData;
    public org.json.JSONArray dataArray;
    public org.json.JSONObject dataObject;
    public boolean featureEnabled;
    public org.json.JSONArray flagArray;
    public String cacheKey;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public int sceneType;
    public int statusCode;
    public long duration;
    public String extra;
    public void fillCommonInfo() {  }
    public ActionReport(Object p0) { }
    public ActionReport() { }
    public ActionReport(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public ActionReport(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate, String message) { }
    public static class ReportDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int type;
        public int value;
    }
}
