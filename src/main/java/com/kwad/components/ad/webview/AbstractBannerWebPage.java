/*
 * Base banner page that shows its ad through a BannerWebView and listens to it as the page
 * callback. onInitView creates the view and binds it to the page's ad result data. Dialog actions
 * from the page become an error or a show notice on the page context, and bindTemplate makes a
 * given template the page's current one. Most other callbacks are empty, and those not final can
 * be overridden by subclasses. onUnbind releases the view.
 */
package com.kwad.components.ad.webview;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.components.ad.banner2.BasePage;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaPageCallback;
import com.kwad.components.core.webview.tachikoma.bridge.GatedHandler;
import com.kwad.components.core.webview.tachikoma.bridge.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.SdkComponent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.widget.TouchCoordsView;

public abstract class AbstractBannerWebPage extends BasePage implements TachikomaPageCallback {
    private BannerWebView webView;

    @Override
    public void onInitView() {
        super.onInitView();
        this.webView = new BannerWebView(getContext(), -1, -1);
        this.webView.bind(null, this.pageContext.mAdResultData, this);
    }

    @Override
    public final void onDialogResult(JsHandler.JsHandlerCallback jsHandlerCallback) {
        String str = jsHandlerCallback.action;
        // Only two actions are recognised; the first reports error code 0 and the second a show,
        // while any other action is ignored.
        if (str.equals(lerq.oOOOoOOO(new byte[]{}, 250))) {
            this.pageContext.notifyError(0, lerq.oOOOoOOO(new byte[]{}, 60));
        } else if (str.equals(lerq.oOOOoOOO(new byte[]{}, 82))) {
            this.pageContext.notifyAdShow();
        }
    }

    @Override
    public final void onWebPageShow() {
    }

    @Override
    public final void onWebPageHide() {
    }

    @Override
    public void onJsCommand(JsCommand jsCommand) {
    }

    @Override
    public void onTachikomaClick(MuteHandler muteHandler) {
    }

    @Override
    public final void onTachikomaShow(GatedHandler gatedHandler) {
    }

    @Override
    public final void onTachikomaClose(StateInfo stateInfo) {
    }

    @Override
    public final void onTachikomaState(DataInfo dataInfo) {
    }

    @Override
    public void onWebClosed(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void onComponentEvent(SdkComponent component, JsBridgeContext bridgeContext) {
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Assumes onInitView has run, because the view is created only there and would be null
        // otherwise.
        this.webView.release();
    }

    @Override
    public final void bindTemplate(AdTemplate adTemplate) {
        this.pageContext.updateAdTemplate(adTemplate);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        // No touch-coordinate view and no register key are given here, so a subclass needing
        // either must override these methods.
        return null;
    }

    @Override
    public String getRegisterViewKey() {
        return null;
    }

    @Override
    public final void onTemplateData(@Nullable WebCardTemplateData webCardTemplateData) {
    }
}
