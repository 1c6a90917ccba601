// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsOrientationHandler (SDK not served): the
// script handler a card asks whether it may follow the screen's rotation; it hands each message to the listener, which
// sets the answer.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class JsOrientationHandler implements JsHandler {
    private final JsMessageListener listener;
    private boolean allowed;

    public JsOrientationHandler(JsMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String message, JsCallback callback) {
        if (listener != null) {
            listener.onMessage(this, message);
        }
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
