// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.scene.ReportBuilder (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.scene;

public class ReportBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String methodName;
    public boolean reportSuccess;
    public int adNum;
    public boolean needRetry;
    public String extraInfo;
    public String adSource;
    public static com.kwad.sdk.commercial.scene.ReportBuilder create() { return null; }
    public Object setStatus(Object p0) { return null; }
}
