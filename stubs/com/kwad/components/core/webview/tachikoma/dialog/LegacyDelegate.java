// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.LegacyDelegate (SDK not served):
// the web-page presenter of a Tachikoma dialog: its controller, its handler and its JavaScript handlers.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.components.core.webview.tachikoma.TachikomaHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.JsHost;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.mvp.Presenter;

public class LegacyDelegate extends Presenter {
    public DialogController controller;

    @Override
    public void onBind() {
        if (mCallerContext instanceof DialogController) {
            controller = (DialogController) mCallerContext;
        }
    }

    public TachikomaHandler createHandler() {
        return null;
    }

    public void onPageVisible(WebCardTemplateData webCardTemplateData) {
    }

    public void registerJsHandlers(JsHandlerRegistry registry, JsHost host) {
    }
}
