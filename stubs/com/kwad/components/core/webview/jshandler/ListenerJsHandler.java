// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.ListenerJsHandler (SDK not served): a
// JavaScript handler that hands each request to its listener and answers with a status; with no page it answers no one.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.sdk.core.webview.model.JsHandler;

public class ListenerJsHandler extends RewardJsHandler implements JsHandler {
    private final JsRequestListener listener;

    public ListenerJsHandler(JsRequestListener listener) {
        this.listener = listener;
    }

    public void respond(RewardInfo status) {
    }
}
