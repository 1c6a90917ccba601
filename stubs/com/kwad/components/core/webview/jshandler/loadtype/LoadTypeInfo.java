// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.loadtype.LoadTypeInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.jshandler.loadtype;

public class LoadTypeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int loadType;
}
