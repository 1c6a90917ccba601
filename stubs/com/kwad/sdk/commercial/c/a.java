// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.c.a (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work (the report-info fields bx and the network reporter fill).
package com.kwad.sdk.commercial.c;

public class a extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;
}
