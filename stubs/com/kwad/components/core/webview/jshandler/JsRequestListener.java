// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsRequestListener (SDK not served).
package com.kwad.components.core.webview.jshandler;

public interface JsRequestListener {
    void handle(ListenerJsHandler jsHandler, String action);
}
