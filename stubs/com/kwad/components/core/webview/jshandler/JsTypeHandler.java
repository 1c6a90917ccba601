// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsTypeHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsTypeHandler {
    public static class TypeData extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int type;
        public int sequence;
    }
}
