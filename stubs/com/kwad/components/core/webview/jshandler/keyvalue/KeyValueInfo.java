// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler.keyvalue;

public class KeyValueInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String key;
    public String value;
}
