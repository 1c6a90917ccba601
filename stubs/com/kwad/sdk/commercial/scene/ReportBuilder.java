// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.scene.ReportBuilder (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.scene;

public class ReportBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String methodName;
    public boolean reportSuccess;
    public int adNum;
    public boolean needRetry;
    public String extraInfo;
    public String adSource;
}
