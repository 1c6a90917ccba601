/*
 * An abstract interstitial presenter that connects a TachikomaHelper-driven web page to the ad's
 * page context and listener. The helper is created in onCreate, bound with the ad result data in
 * onBindPresenter and unbound in onUnbind, so those lifecycle calls must come in that order.
 * Because this class passes itself as the callback, the helper's page events reach its callback
 * methods. From there, named JS events are forwarded to the ad interaction listener, the current
 * mute state is pushed to the page, and result callbacks mark the ad as clicked.
 */
package com.kwad.components.ad.interstitial.jsbridge;

import androidx.annotation.Nullable;

import com.kit.strings.SecondaryStringDecoder;
import com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.tachikoma.bridge.MuteHandler;
import com.kwad.components.core.webview.tachikoma.bridge.GatedHandler;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.TachikomaHelper;
import com.kwad.components.core.webview.tachikoma.TachikomaPageCallback;
import com.kwad.components.core.webview.tachikoma.bridge.ResultHandler;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.widget.TouchCoordsView;

import stringcodec.runtime.internal.core.impl.StringDecoder;

public abstract class InterstitialJsBridgePage extends InterstitialBasePresenter implements TachikomaPageCallback {

    /**
     * Null until onCreate runs, and only used after that point.
     */
    private TachikomaHelper tachikomaHelper;

    @Override
    public void onBindPresenter() {
        super.onBindPresenter();
        // This line needs onCreate to have run first, otherwise tachikomaHelper is still null
        // here. Passing this as the callback is what routes the page's events into the methods
        // below.
        tachikomaHelper.bind(getActivity(), this.pageContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        // The page's touch coordinates come from the page context's container view.
        return pageContext.containerView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper is created here so that onBindPresenter, which runs later, already has an
        // instance to bind.
        tachikomaHelper = new TachikomaHelper(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The null check lets unbind be skipped safely when onCreate never ran.
        if (tachikomaHelper != null) {
            tachikomaHelper.unbind();
        }
    }

    @Override
    public void registerHandlers(JsHandlerRegistry registry, WebViewBridgeContext bridgeContext) {
        // Registers a single handler, so a template result reported by the page is first logged
        // and then treated as a click through onResult.
        registry.registerHandler(new ResultHandler(new ResultHandler.ResultCallback() {
            @Override
            public final void onResult(WebCardTemplateData templateData) {
                // Reports against the current ad template before the click is handled.
                InterstitialReporter.getInstance().report(pageContext.mAdTemplate, 1L, 177L);
                InterstitialJsBridgePage.this.onResult(templateData);
            }
        }));
    }

    // 实现TachikomaPageCallback接口方法
    @Override
    public void onWebClose(WebCloseStatus status) {
        // 空实现
    }

    @Override
    public final void onAdTemplate(AdTemplate adTemplate) {

    }

    @Override
    public final void onJsHandlerCallback(JsHandler.JsHandlerCallback callback) {
        // The event is dropped without any effect when the page context or its listener is
        // missing.
        if (pageContext != null && pageContext.adInteractionListener != null) {
            // 事件名是加密字符串，先按哈希值定位再逐个比对
            String eventName = callback.eventName;
            int eventIndex = -1;
            // The hash code only narrows the choice, and equals confirms the match, so two names
            // sharing a hash cannot be confused. An unmatched name leaves eventIndex at -1, and no
            // listener call is made.
            switch (eventName.hashCode()) {
                case -2079474009:
                    if (eventName.equals(StringDecoder.decode(new byte[]{}, 171))) {
                        eventIndex = 4;
                    }
                    break;
                case -1929947611:
                    if (eventName.equals(StringDecoder.decode(new byte[]{}, 51))) {
                        eventIndex = 0;
                    }
                    break;
                case -1228923142:
                    if (eventName.equals(StringDecoder.decode(new byte[]{}, 39))) {
                        eventIndex = 3;
                    }
                    break;
                case 1609027339:
                    if (eventName.equals(SecondaryStringDecoder.decode(new byte[]{}, 17))) {
                        eventIndex = 2;
                    }
                    break;
                case 1852274314:
                    if (eventName.equals(StringDecoder.decode(new byte[]{}, 168))) {
                        eventIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            // Each index maps to exactly one listener method. For example, a name that matches in
            // the -1929947611 branch sets index 0, which calls onAdShow.
            switch (eventIndex) {
                case 0:
                    pageContext.adInteractionListener.onAdShow();
                    break;
                case 1:
                    pageContext.adInteractionListener.onAdClicked();
                    break;
                case 2:
                    pageContext.adInteractionListener.onPageDismiss();
                    break;
                case 3:
                    pageContext.adInteractionListener.onAdClosed();
                    break;
                case 4:
                    pageContext.adInteractionListener.onSkippedAd();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onJsCommand(JsCommand jsCommand) {
        // 空实现
    }

    @Override
    public void onDataInfo(DataInfo dataInfo) {
        // 空实现
    }

    @Override
    public final void onGatedHandlerReady(GatedHandler gatedHandler) {
        // 空实现
    }

    @Override
    public final void onMuteHandlerReady(MuteHandler muteHandler) {
        StateInfo stateInfo = new StateInfo();
        // Muted is the inverse of the sound setting: when video sound is enabled, muted is sent as
        // false.
        stateInfo.muted = !pageContext.videoPlayConfig.isVideoSoundEnable();
        muteHandler.sendMuteState(stateInfo);
    }

    @Override
    public final void onStateInfo(StateInfo stateInfo) {
        // 空实现
    }

    @Override
    public final void onResult(@Nullable WebCardTemplateData webCardTemplateData) {
        // hasClicked is set before notifyClick, so the context already counts as clicked while the
        // click is being dispatched.
        pageContext.hasClicked = true;
        pageContext.notifyClick(webCardTemplateData.templateVersion, webCardTemplateData.templateType);
    }
}
