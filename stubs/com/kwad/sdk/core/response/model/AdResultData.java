// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.AdResultData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.model;

public class AdResultData extends BaseResultData {
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo adGlobalConfigInfo;
    public String testErrorMsg;
    public Object result;
    public Object errorMsg;
    public java.util.List<AdTemplate> getAdTemplateList() { return null; }
    public void parseJson(Object p0) {  }
    public boolean isAdResultDataEmpty() { return false; }
    public void setAdTemplateList(Object p0) {  }
    public java.util.List getProceedTemplateList() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public long getPosId() { return 0; }
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(Object p0, Object p1) { return null; }
    public Object setAdSource(Object p0) { return null; }
    public String getResponseJson() { return null; }
    public AdResultData(Object p0, Object p1, Object p2) { }
    public AdResultData() { }
}
