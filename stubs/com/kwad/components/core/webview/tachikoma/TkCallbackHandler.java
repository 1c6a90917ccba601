// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TkCallbackHandler (SDK not served): the
// script handler through which a Tachikoma card asks its presenter to act; it hands each call to the callback.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class TkCallbackHandler implements JsHandler {
    private final Callback callback;

    public TkCallbackHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handle(String params, JsCallback jsCallback) {
        if (callback != null) {
            callback.onAction();
        }
    }

    public interface Callback {
        void onAction();
    }
}
