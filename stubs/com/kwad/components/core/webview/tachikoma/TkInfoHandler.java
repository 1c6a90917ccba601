// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TkInfoHandler (SDK not served): the
// script handler a Tachikoma card asks for its card info; subclasses answer through the callback.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class TkInfoHandler implements JsHandler {
    @Override
    public void handle(String params, JsCallback callback) {
    }
}
