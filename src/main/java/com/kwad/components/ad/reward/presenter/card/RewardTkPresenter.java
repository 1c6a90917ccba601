/*
 * Runs the main script card of the reward page. Bridge handlers cover reward info, the enabled
 * flag, the card-page action, card info and orientation requests. While bound, the presenter
 * receives preloaded ads, prepends the current template, and sends the list into the bridge. Web
 * card results either mark the card unavailable or show a matching preloaded card. A render
 * failure hides the container for good and clears the shared tkCardEnabled flag. onBind registers
 * with the preload callbacks and RewardManager, and onUnbind removes both, so the two calls must
 * stay paired.
 */
package com.kwad.components.ad.reward.presenter.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.textcodec.runtime.TextDecoder;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayableError;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.interaction.RewardEventListener;
import com.kwad.components.ad.reward.interaction.RewardEventHandler;
import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.components.ad.reward.jshandler.AdListJsHandler;
import com.kwad.components.ad.reward.jshandler.RewardTaskHolder;
import com.kwad.components.ad.reward.model.RewardModelHelper;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.preload.PreloadedAd;
import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.webview.jshandler.JsMessageListener;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCallbackHandler;
import com.kwad.components.core.webview.tachikoma.TkInfoHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.listener.TkPageListener;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.components.core.webview.tachikoma.model.TkCardInfo;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.function.ItemConsumer;
import com.kwad.sdk.mvp.MvpCallerContext;

import java.util.ArrayList;
import java.util.List;

import stringcodec.runtime.core.decode.impl.StringDecoder;

public class RewardTkPresenter extends PresenterBase implements PlayableListener, AdPreloader.PreloadCallback {
    /**
     * Kept so pageListener can push the enabled flag later; null until bindJsHandlers runs.
     */
    private TkJsHandler jsHandler;
    /**
     * Last non-empty list of preloaded ads, searched by creative id in onWebCardResult; null until
     * the first non-empty load.
     */
    private List<PreloadedAd> cardList;
    /**
     * Public, and null until onCreate looks it up.
     */
    public FrameLayout tkContainer;
    private boolean renderFailed = false;

    private void setCardVisible(boolean visible) {
        LogManager.debug(TextDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 51) + visible);
        // The null check lets this run safely even before onCreate has found the container.
        if (tkContainer != null) {
            tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private TkInfoHandler createInfoHandler() {
        return new TkInfoHandler() {
            @Override
            public final void handle(String str, @NonNull JsCallback callback) {
                super.handle(str, callback);
                TkCardInfo cardInfo = new TkCardInfo();
                cardInfo.cardData = RewardModelHelper.buildCardInfo();
                callback.respond(cardInfo);
            }
        };
    }

    /**
     * Answers the script's request with the shared presenter's enabled state, as 1 for true and 0
     * for false.
     */
    private TkJsHandler createJsHandler() {
        return new TkJsHandler() {
            @Override
            public final void handle(String str, @NonNull JsCallback callback) {
                super.handle(str, callback);
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.enabledFlag = mPresenter.enabled ? 1 : 0;
                callback.respond(tachikomaInfo);
            }
        };
    }

    /**
     * Pushes the same enabled flag on each page-state change, so the script is updated without
     * asking. Until bindJsHandlers creates jsHandler, nothing is sent.
     */
    private final TkPageListener pageListener = new TkPageListener() {
        @Override
        public final void onPageStateChanged() {
            if (jsHandler != null) {
                TachikomaInfo tachikomaInfo = new TachikomaInfo();
                tachikomaInfo.enabledFlag = mPresenter.enabled ? 1 : 0;
                jsHandler.sendInfo(tachikomaInfo);
            }
        }
    };

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult handleBackPress() {
        // Returns NOT_HANDLED until the base class has a bridge handler.
        return tkHandler == null ? BackPressHandleResult.NOT_HANDLED : tkHandler.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return TextDecoder.decode(new byte[]{}, 158);
    }

    @Override
    public String getTkTemplateId() {
        return AdLocalHelper.getTkId(((MvpCallerContext) mPresenter).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = (FrameLayout) findViewById(getContainerId());
    }

    @Override
    public final void bindJsHandlers(JsHandlerRegistry jsRegistry, JsBridgeContext jsContext) {
        super.bindJsHandlers(jsRegistry, jsContext);
        jsRegistry.register(new RewardEventHandler(new RewardEventListener() {
            @Override
            public final void onRewardInfoReceived(RewardInfo rewardInfo) {
                // Reward info sent by the script is logged with its type and then passed to
                // handleRewardInfo.
                LogManager.debug(StringDecoder.decode(new byte[]{}, 109), TextDecoder.decode(new byte[]{}, 44) + rewardInfo.getType());
                handleRewardInfo(rewardInfo);
            }
        }));
        // The handler is created and stored before the page listener is added, so the first
        // page-state change already has a handler to send through.
        jsHandler = createJsHandler();
        mPresenter.addPageListener(pageListener);
        jsRegistry.register(jsHandler);
        jsRegistry.register(new TkCallbackHandler(new TkCallbackHandler.Callback() {
            @Override
            public final void onAction() {
                RewardModelHelper.openCardPage(RewardTkPresenter.this.mPresenter.mContext);
            }
        }));
        jsRegistry.register(createInfoHandler());
        jsRegistry.register(new JsOrientationHandler(new JsMessageListener() {
            @Override
            public final void onMessage(JsOrientationHandler jsOrientationHandler, String str) {
                // Acts only on one specific message. Rotation is then allowed only when the ad
                // info supports the card, local config allows rotation, and the presenter's screen
                // orientation is 0.
                if (TextUtils.equals(str, TextDecoder.decode(new byte[]{}, 226))) {
                    jsOrientationHandler.setAllowed(
                            RewardPresenter.isCardSupported(AdTemplateHelper.getAdInfo(((MvpCallerContext) mPresenter).mAdTemplate))
                                    && LocalConfig.isRotationAllowed()
                                    && RewardTkPresenter.this.mPresenter.mScreenOrientation == 0);
                }
            }
        }));
    }

    @Override
    public final void onAdsLoaded(@Nullable List<PreloadedAd> list) {
        // Null or empty lists, and lists that arrive before the bridge handler exists, are ignored
        // and leave cardList as it was.
        if (list != null && list.size() != 0 && tkHandler != null) {
            cardList = list;
            // For current template T and preloaded ads A and B, the list sent is [T, A, B].
            List<AdTemplate> buildTemplateList = buildTemplateList(this.cardList, ((MvpCallerContext) mPresenter).mAdTemplate);
            JsBridgeContext webViewContext = tkHandler.getWebViewContext();
            if (webViewContext != null) {
                webViewContext.setAdTemplateList(buildTemplateList);
            }
            // Sends through the ad-list handler when one exists, and otherwise dispatches through
            // tkHandler directly.
            AdListJsHandler adListHandler = tkHandler.getAdListHandler();
            if (adListHandler != null) {
                adListHandler.sendAdTemplates(buildTemplateList);
            } else {
                tkHandler.dispatchAdTemplates(buildTemplateList);
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void onWebCardResult(@Nullable WebCardTemplateData webCardTemplateData) {
        // The card is marked unavailable when no data arrives, or when the creative id and style
        // are already in the proceeded template list.
        if (webCardTemplateData == null || AdTemplateHelper.containsTemplate(mPresenter.mAdResultData.getProceedTemplateList(), webCardTemplateData.creativeId, webCardTemplateData.adStyle)) {
            mPresenter.mVideoCallback.notifyCardUnavailable();
        } else if (webCardTemplateData.adTemplate != null && !webCardTemplateData.isPreload) {
            mPresenter.mVideoCallback.notifyCardUnavailable();
        } else {
            // Otherwise the creative id is looked up in the last preloaded list, and nothing is
            // shown when no card matches.
            PreloadedAd findCardByCreativeId = RewardPresenter.findCardByCreativeId(cardList, webCardTemplateData.creativeId);
            if (findCardByCreativeId != null) {
                mPresenter.showPreloadCard(findCardByCreativeId);
            }
        }
    }

    /**
     * The current template always comes first, and the preloaded templates follow in list order.
     */
    private static List<AdTemplate> buildTemplateList(List<PreloadedAd> list, AdTemplate template) {
        List<AdTemplate> arrayList = new ArrayList<>();
        arrayList.add(template);
        arrayList.addAll(PreloadedAd.extractTemplates(list));
        return arrayList;
    }

    @Override
    public final void onPlayableEvent(PlayableSource playableSource, @Nullable PlayableError playableError) {
        // Any playable event hides the card. After a render failure the container is already
        // hidden, so nothing is done.
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onShow() {
        // Shows the card again after a playable event had hidden it, unless rendering failed.
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFailed(tKRenderFailReason);
        RewardMonitor.reportTkRenderFail(mAdTemplate, tKRenderFailReason);
        LogManager.debug(StringDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 253));
        this.renderFailed = true;
        // Clears the shared flag so the rest of the page sees the card as unusable.
        this.mPresenter.tkCardEnabled = false;
        setCardVisible(false);
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (!this.renderFailed) {
            setCardVisible(true);
        }
        // Recomputed on each bind from renderFailed, so a failure before binding still leaves the
        // flag false.
        this.mPresenter.tkCardEnabled = !this.renderFailed;
        // Both registrations are undone in onUnbind; leaving either in place would keep this
        // presenter receiving callbacks after it is unbound.
        this.mPresenter.addPreloadCallback(this);
        RewardManager.getInstance().addListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.mPresenter.removePreloadCallback(this);
        RewardManager.getInstance().removeListener(this);
    }

    @Override
    public final void onVideoSkip(final DataInfo dataInfo) {
        LogManager.debug(TextDecoder.decode(new byte[]{}, 226), TextDecoder.decode(new byte[]{}, 109) + dataInfo.durationSec);
        if (!(this.mPresenter == null || this.mPresenter.mVideoCallback == null)) {
            // Seconds are widened to long before conversion, so 30 seconds becomes 30000 ms.
            long j = ((long) dataInfo.durationSec) * 1000;
            this.mPresenter.mVideoCallback.onVideoSkipToEnd(j);
        }
        // Unlike the JS card presenter, this runs at once on the calling thread instead of being
        // posted to the UI thread.
        RewardPresenterHelper.onClickDownload(this.mPresenter);
        // After skipping, every task holder in the shared presenter's list is released.
        RewardPresenter.forEachTask(this.mPresenter.mTaskHolders, new ItemConsumer<RewardTaskHolder>() {
            @Override
            public final void accept(RewardTaskHolder rewardTaskHolder) {
                rewardTaskHolder.release();
            }
        });
    }

    @Override
    public final void onWebClosed(WebCloseStatus webCloseStatus) {
        super.onWebClosed(webCloseStatus);
    }

    @Override
    public final void onAdTemplate(AdTemplate adTemplate) {
    }

    @Override
    public final void onCardHidden() {
    }
}
