// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.TachikomaJsHandler (SDK not served): a card's script
// handler; with no script engine nothing is sent.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

public class TachikomaJsHandler implements JsHandler {
    @Override
    public void handleJsCall(String action, JsCallback jsCallback) {
    }

    public void sendTkInfo(TachikomaInfo4 tachikomaInfo) {
    }
}
