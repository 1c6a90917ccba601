// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TkJsHandler (SDK not served): the
// script handler through which a presenter tells its Tachikoma card the page's state; with no card engine nothing is sent.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class TkJsHandler implements JsHandler {
    @Override
    public void handle(String params, JsCallback callback) {
    }

    public void sendInfo(TachikomaInfo info) {
    }
}
