// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.JsTypeHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class JsTypeHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class TypeData extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int type;
        public int sequence;
    }
}
