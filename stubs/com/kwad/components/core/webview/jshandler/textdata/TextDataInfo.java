// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.textdata.TextDataInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.jshandler.textdata;

public class TextDataInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String data;
}
