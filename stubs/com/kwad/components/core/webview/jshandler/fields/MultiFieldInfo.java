// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.fields.MultiFieldInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.jshandler.fields;

public class MultiFieldInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int primaryValue;
    public int secondaryValue;
    public int extraValue;
    public String extraText;
}
