// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.model.WebViewLoadMsg (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
