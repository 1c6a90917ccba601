/*
 * Page delegate for the reward dialog that builds its Tachikoma handler and wires JavaScript
 * bridge handlers for reward events and reward status. createHandler casts the controller to
 * RewardDialogController and stores it, and dispatchRewardEvent and onPageVisible read that stored
 * reference, so both do nothing before createHandler runs. Reward info arriving from script is
 * logged and then forwarded to the controller. A status request is answered with the current
 * status from the RewardStatusManager singleton, after which the responding handler is added as
 * one of its listeners.
 */
package com.kwad.components.ad.reward.tachikoma;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.guard.util.ByteDecoder;
import com.kwad.components.ad.reward.interaction.RewardEventHandler;
import com.kwad.components.ad.reward.interaction.RewardEventListener;
import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.components.ad.reward.interaction.RewardStatusManager;
import com.kwad.components.core.webview.jshandler.JsRequestListener;
import com.kwad.components.core.webview.jshandler.ListenerJsHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaHandler;
import com.kwad.components.core.webview.tachikoma.dialog.LegacyDelegate;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.JsHost;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;

import guard.strings.runtime.codec.impl.StringDecoder;

public final class RewardTachikomaPage extends LegacyDelegate implements RewardPageCallback {
    /**
     * Null until createHandler runs.
     */
    private RewardDialogController mRewardTaskManager;

    public final void dispatchRewardEvent(RewardInfo rewardInfo) {
        // Read once into a local so the null check and the call use the same reference.
        RewardDialogController controller = this.mRewardTaskManager;
        if (controller != null) {
            controller.dispatchRewardEvent(rewardInfo);
        }
    }

    @Override
    public final TachikomaHandler createHandler() {
        // Throws ClassCastException unless the controller is a RewardDialogController, which
        // RewardTachikomaDialog.createController supplies.
        mRewardTaskManager = (RewardDialogController) controller;
        // The handler receives the presenter, the show duration already synced into the
        // controller, and the page context.
        return new RewardTachikomaHandler(mRewardTaskManager.getPresenter(), mRewardTaskManager.showDuration, getContext());
    }

    @Override
    public final void onPageVisible(@Nullable WebCardTemplateData webCardTemplateData) {
        super.onPageVisible(webCardTemplateData);
        RewardDialogController controller = this.mRewardTaskManager;
        // The presenter's show handler is told only once the page is visible, and only when both
        // controller and presenter exist.
        if (controller != null && controller.getPresenter() != null) {
            this.mRewardTaskManager.getPresenter().mDialogShowHandler.onDialogShown();
        }
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry registry, JsHost host) {
        super.registerJsHandlers(registry, host);
        // Each reward event from script goes through dispatchRewardEvent, so it is dropped when no
        // controller is stored.
        registry.register(new RewardEventHandler(new RewardEventListener() {
            @Override
            public final void onRewardInfoReceived(RewardInfo rewardInfo) {
                LogManager.debug(ByteDecoder.decode(new byte[]{}, 169), new StringBuilder(StringDecoder.decode(new byte[]{}, 97)).append(rewardInfo.describe()).toString());
                RewardTachikomaPage.this.dispatchRewardEvent(rewardInfo);
            }
        }));
        registry.register(new ListenerJsHandler(new JsRequestListener() {
            @Override
            public final void handle(ListenerJsHandler jsHandler, String action) {
                // Only this one action is answered; every other action is ignored.
                if (TextUtils.equals(action, ByteDecoder.decode(new byte[]{}, 217))) {
                    // The current status is sent first, then the handler is registered with the
                    // manager.
                    jsHandler.respond(RewardStatusManager.getInstance().getStatus());
                    RewardStatusManager.getInstance().addListener(jsHandler);
                }
            }
        }));
    }
}
