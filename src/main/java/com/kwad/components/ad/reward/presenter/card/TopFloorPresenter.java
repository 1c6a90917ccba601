/*
 * Drives a template-rendered view (R.id.ksad_js_topfloor) on the reward page through its
 * JsCommand, following page lifecycle and render outcome. The page listener records whether the
 * page is visible. updateHandlerState creates and shows the handler on its first effective call
 * and resumes it afterwards, but only when a handler is set and the page is visible. The
 * endPageView is shown on onShow and toggled by appear/disappear after that. It is hidden when the
 * play-end page shows or rendering fails. The script side gets a height provider and a full-screen
 * layout size in dp. Listeners are added in onBind and removed in onUnbind, where the handler is
 * hidden and destroyed.
 */
package com.kwad.components.ad.reward.presenter.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayPageModel;
import com.kwad.components.ad.reward.listener.PlayableError;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.SizeInfo;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.bridge.HeightHandler;
import com.kwad.components.core.webview.tachikoma.listener.TkStateListener;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsHandlerBinder;
import com.kwad.sdk.view.util.ViewUtils;

import strings.codec.runtime.text.decoder.StringDecoder;

public final class TopFloorPresenter extends PresenterBase implements PlayableListener, ActionBarShowListener {
    /**
     * Assigned in setJsHandler and null before that, so every use checks for null first.
     */
    private JsCommand webHandler;
    /**
     * Makes sure create and show run only once. Later visible transitions call resume instead.
     */
    private boolean initialized;
    /**
     * True after page start or resume, false after pause or stop.
     */
    private boolean pageVisible;
    @Nullable
    private View actionBarView;
    /**
     * Set by onShow and cleared on render failure. onAppear and onDisappear touch endPageView only
     * while it is true.
     */
    private boolean shown = false;
    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            endPageView.setVisibility(View.GONE);
        }
    };
    private RewardPresenter.PageListener pageListener = new RewardPresenter.PageListener() {
        @Override
        public final void onPageStart() {
            pageVisible = true;
        }

        @Override
        public final void onPageResume() {
            pageVisible = true;
            updateHandlerState();
        }

        @Override
        public final void onPagePause() {
            pageVisible = false;
            if (webHandler != null) {
                webHandler.pause();
            }
        }

        @Override
        public final void onPageStop() {
            pageVisible = false;
        }
    };

    /**
     * Reports height in dp. It uses the play page model's view height if present. Otherwise it
     * uses the action bar height, plus its bottom margin when the layout params carry margins.
     * Otherwise it returns 0. For example, a 150 px bar with a 30 px margin at density 3 gives 180
     * px, which is 60 dp.
     */
    private HeightHandler.HeightProvider createDensityListener() {
        return new HeightHandler.HeightProvider() {
            @Override
            public final int getHeight() {
                PlayPageModel model = rewardPresenter.playPageModel;
                if (model != null) {
                    return ViewUtils.px2dip(getContext(), model.getViewHeight());
                }
                if (actionBarView != null) {
                    ViewGroup.LayoutParams layoutParams = actionBarView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        return ViewUtils.px2dip(getContext(), actionBarView.getHeight() + params.bottomMargin);
                    }
                    return ViewUtils.px2dip(getContext(), actionBarView.getHeight());
                }
                return 0;
            }
        };
    }

    private void updateHandlerState() {
        if (webHandler == null || !pageVisible) {
            return;
        }
        // The first call with a handler and a visible page creates and shows it. Every later call
        // resumes it after a pause.
        if (!initialized) {
            webHandler.create();
            webHandler.show();
            initialized = true;
        } else {
            webHandler.resume();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        rewardPresenter.addPageListener(pageListener);
        rewardPresenter.pageListeners.addListener(this);
        rewardPresenter.addPlayEndPageListener(mPlayEndPageListener);
        RewardManager.getInstance().addListener(this);
    }

    @Override
    public final void onShow() {
        super.onShow();
        // This does nothing if the handler is unset or the page is not yet visible, but shown is
        // set regardless.
        updateHandlerState();
        shown = true;
        endPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAppear() {
        if (shown) {
            endPageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDisappear() {
        if (shown) {
            endPageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public final String getTkTemplateId() {
        return AdLocalHelper.getTkTemplateId(rewardPresenter.mAdTemplate);
    }

    @Override
    public final int getViewId() {
        return R.id.ksad_js_topfloor;
    }

    @Override
    public final void onUnbind() {
        // The handler is hidden and destroyed before the base unbind runs and before the listeners
        // are removed.
        if (webHandler != null) {
            webHandler.hide();
            webHandler.destroy();
        }
        super.onUnbind();
        rewardPresenter.removePageListener(pageListener);
        rewardPresenter.pageListeners.removeListener(this);
        rewardPresenter.removePlayEndPageListener(mPlayEndPageListener);
        RewardManager.getInstance().removeListener(this);
        // Clears the state listener held by rewardPresenter.
        rewardPresenter.setTkStateListener((TkStateListener)null);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason fail) {
        // Tears down the handler and clears shown, so a later onAppear will not make endPageView
        // visible again.
        if (webHandler != null) {
            webHandler.hide();
            webHandler.destroy();
        }
        shown = false;
        endPageView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdTemplate(AdTemplate adTemplate) {

    }

    @Override
    public final void onPlayableEvent(PlayableSource source, @Nullable PlayableError playableError) {

    }

    @Override
    public final void adjustLayoutParams(SizeInfo.Size size) {
        float density = ViewUtils.getDensity(getContext());
        float screenHeight = ViewUtils.getScreenHeight(getContext());
        // Converts the screen size to dp, rounding by adding 0.5 before the int cast. For example,
        // 1080 × 2340 px at density 3 becomes 360 × 780.
        size.width = (int) (ViewUtils.getScreenWidth(getContext()) / density + 0.5F);
        size.height = (int) (screenHeight / density + 0.5F);
    }

    @Override
    public final void onBindComponents(ComponentRegistry componentRegistry, JsHandlerBinder jsHandlerBinder) {
        super.onBindComponents(componentRegistry, jsHandlerBinder);
        // Registers the height handler so the script can ask for the height computed by the
        // provider from createDensityListener.
        componentRegistry.registerHandler(new HeightHandler(createDensityListener()));
    }

    @Override
    public final void setJsHandler(JsCommand jsCommand) {
        super.setJsHandler(jsCommand);
        // Keeps its own reference for the lifecycle calls after letting the base class store it.
        this.webHandler = jsCommand;
    }

    @Override
    public final void onActionBarShown(RewardActionBarControl.ShowActionBarResult actionBarShowType, View actionBarView) {
        // Stored so the height provider can fall back to the bar's size when there is no play page
        // model.
        this.actionBarView = actionBarView;
    }
}
