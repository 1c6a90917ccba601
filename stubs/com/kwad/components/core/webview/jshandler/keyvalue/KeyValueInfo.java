// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.jshandler.keyvalue;

public class KeyValueInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String key;
    public String value;
}
