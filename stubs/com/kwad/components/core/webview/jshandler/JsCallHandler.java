// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCallHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class JsCallHandler {
    public static class JsHandlerCallback extends com.kwad.sdk.core.response.model.BaseJsonModel {
    }
}
