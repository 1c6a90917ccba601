// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.JsCommand (SDK not served): a card's
// script handle; with no script engine it does nothing, and a back press is left to the page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.ad.reward.jshandler.AdListJsHandler;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;

import java.util.List;

public class JsCommand {
    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }

    public JsBridgeContext getWebViewContext() {
        return null;
    }

    public AdListJsHandler getAdListHandler() {
        return null;
    }

    public void dispatchAdTemplates(List<AdTemplate> adTemplates) {
    }

    public void create() {
    }

    public void show() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void hide() {
    }

    public void destroy() {
    }

    public void onHideStart() {
    }

    public void onHideEnd() {
    }
}
