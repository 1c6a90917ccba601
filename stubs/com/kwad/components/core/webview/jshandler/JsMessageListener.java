// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsMessageListener (SDK not served): told
// of each message a card sends to an orientation handler.
package com.kwad.components.core.webview.jshandler;

public interface JsMessageListener {
    void onMessage(JsOrientationHandler handler, String message);
}
