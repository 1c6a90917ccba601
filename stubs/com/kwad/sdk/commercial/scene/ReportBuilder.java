// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.scene.ReportBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.scene;

public class ReportBuilder extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public String methodName;
    public boolean reportSuccess;
    public int adNum;
    public boolean needRetry;
    public String extraInfo;
    public String adSource;
    public static ReportBuilder create() { return new ReportBuilder(); }
    public ReportBuilder setAdNum(Object value) { return this; }
    @Override
    public ReportBuilder setErrorCode(Object value) { return this; }
    @Override
    public ReportBuilder setErrorMsg(Object value) { return this; }
    public ReportBuilder setExtraInfo(Object value) { return this; }
    public ReportBuilder setInfo(Object value) { return this; }
    public ReportBuilder setPosId(Object value) { return this; }
    public ReportBuilder setStatus(Object value) { return this; }
}
