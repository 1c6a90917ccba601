// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.JsParamsHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class JsParamsHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class JsParams extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public boolean enabled;
        public String text;
        public int value;
        public com.kwad.sdk.core.webview.bridge.model.TemplateConfig2 templateConfig;
    }
    public static class Params extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String jsParam;
    }
}
