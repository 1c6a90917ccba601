/*
 * Hosts a scripted card inside the full-screen ad in a FrameLayout and ties that card's visibility
 * to playable show and hide events. onCreate finds the container. onBind sets
 * callerContext.tkCardEnabled and registers a listener with RewardManager, so onShow and onHide
 * toggle the container; onUnbind removes that listener. When rendering fails, the failure is
 * reported, the container is set to GONE and the flag is cleared.
 */
package com.kwad.components.ad.fullscreen.card;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableError;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.card.PresenterBase;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.mvp.MvpCallerContext;
import com.strings.cipher.StringCipher;

public final class FullScreenCardPresenter extends PresenterBase {
    private FrameLayout tkContainer;

    /**
     * onHide uses INVISIBLE, which keeps the container's layout space, whereas a render failure
     * uses GONE, which collapses it.
     */
    private PlayableListener listener = new PlayableListener() {
        @Override
        public final void onShow() {
            FullScreenCardPresenter.containerOf(FullScreenCardPresenter.this).setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayableEvent(PlayableSource source, @Nullable PlayableError error) {

        }

        @Override
        public final void onHide() {
            FullScreenCardPresenter.containerOf(FullScreenCardPresenter.this).setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Static accessor through which the anonymous listener reaches the container field.
     */
    public static FrameLayout containerOf(FullScreenCardPresenter presenter) {
        return presenter.tkContainer;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must run before bind: the listener and getTKContainer both read this field, which
        // stays null until it is set here.
        tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.tkCardEnabled = true;
        // Must be paired with the removal in onUnbind; otherwise the RewardManager singleton keeps
        // holding this presenter through its listener.
        RewardManager.getInstance().addPlayableListener(listener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        RewardManager.getInstance().removePlayableListener(listener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason failReason) {
        super.onRenderFailed(failReason);
        RewardMonitor.reportTkRenderFail(mAdTemplate, failReason);
        tkContainer.setVisibility(View.GONE);
        callerContext.tkCardEnabled = false;
    }

    @Override
    public final FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public final String getTKReaderScene() {return StringCipher.decode(new byte[]{}, 216);}

    /**
     * The template id is read from the ad template held in the caller context.
     */
    @Override
    public final String getTkTemplateId() {return AdLocalHelper.getTkTemplateId(((MvpCallerContext) callerContext).mAdTemplate);}
}
