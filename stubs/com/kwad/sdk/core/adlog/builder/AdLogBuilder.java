// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.builder.AdLogBuilder (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.adlog.builder;

public class AdLogBuilder extends AdLogInfo {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public org.json.JSONObject extraJson;
    public int actionType;
    public com.kwad.sdk.core.response.model.BaseJsonModel reportData;
    public int itemType;
    public int sceneType;
    public int loadStatus;
    public int retryCount;
    public int errorType;
    public String errorMessage;
    public long durationMs;
    public int sourceType;
    public long timestamp;
    public int adnType;
    public String adnName;
    public String adnPosId;
    public String adnRequestId;
    public String adnExtra;
    public int adnBidType;
    public int adnPriority;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int materialCount;
    public int positionIndex;
    public String pageName;
    public int pageType;
    public String payload;
    public int installStatus;
    public int downloadSource;
    public int downloadType;
    public String downloadUrl;
    public String packageName;
    public int appStatus;
    public int networkType;
    public String templateId;
    public String templateVersion;
    public int renderType;
    public int renderStatus;
    public long renderDuration;
    public long loadDuration;
    public long playDuration;
    public int playStatus;
    public int playType;
    public int downloadStatus;
    public int reportType;
    public com.kwad.sdk.core.adlog.AdReportRecord.Builder reportRecord;
    public int closeType;
    public long elapsedTime;
    public int retryType;
    public int cacheStatus;
    public int adStyle;
    public double progress;
    public String sessionId;
    public int triggerType;
    public int interactionType;
    public int adxResult;
    public int bidResult;
    public int bidType;
    public int landingPageType;
    public int displayType;
    public int clickArea;
    public int clickPosition;
    public String clickExtra;
    public com.kwad.sdk.core.adlog.AdReportRecord.Builder getRecordBuilder() { return null; }
    public void setRecordBuilder(Object p0) {  }
    public static com.kwad.sdk.core.adlog.builder.AdLogBuilder create() { return null; }
    public com.kwad.sdk.core.adlog.builder.AdLogBuilder setReportType(Object p0) { return null; }
    public Object setLogEnabled(Object p0) { return null; }
    public com.kwad.sdk.core.adlog.builder.AdLogBuilder setLogEnabled(int p0) { return this; }
}
