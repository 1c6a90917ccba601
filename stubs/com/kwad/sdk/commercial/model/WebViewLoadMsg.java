// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.WebViewLoadMsg (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setUrl(Object p0) { return null; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setState(Object p0) { return null; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setCostTime(Object p0) { return null; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setInterval(Object p0) { return null; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setFailReason(Object p0) { return null; }
}
