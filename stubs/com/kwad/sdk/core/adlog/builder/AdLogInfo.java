// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.builder.AdLogInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.adlog.builder;

public class AdLogInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public Object timestamp;
    public com.kwad.sdk.core.adlog.AdReportRecord.Builder reportBuilder;
    public Object triggerType;
    public Object pageSource;
    public Object clickType;
    public Object touchCoords;
    public Object ratio;
    public Object errorMessage;
    public Object errorType;
    public Object errorCode;
    public Object closeType;
    public Object elementType;
    public Object joinedValues;
    public Object adStyle;
    public Object pageType;
    public Object pageUrl;
    public Object loadStatus;
    public Object loadType;
    public Object downloadSource;
    public Object extraInfo;
    public Object actionType;
    public Object resultCode;
    public Object playCount;
    public int totalDurationSec;
    public int playedDurationSec;
    public int sceneType;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public Object logType;
    public int primaryType;
    public int secondaryType;
    public void setExtraFlag(Object p0) {  }
    public double shakeAcceleration;
    public int slideStyle;
    public int slideDistance;
}
