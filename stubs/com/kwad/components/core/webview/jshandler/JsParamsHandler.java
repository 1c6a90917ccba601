// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsParamsHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsParamsHandler {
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
