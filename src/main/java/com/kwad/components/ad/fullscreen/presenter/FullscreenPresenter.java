/*
 * Builds the child presenter tree for a fullscreen ad page and acts as a queued dialog and
 * play-end listener on the shared reward presenter. The constructor calls setupRendering, which
 * first adds the core and toolbar presenters, then picks exactly one render path (live, TK image,
 * fullscreen TK or default) and records that choice on rewardPresenter. The three TK paths
 * register a lazily created render listener, and a failure for certain template ids falls back to
 * the default presenter set. A back press is offered to the play-end, toolbar and live-card
 * presenters in turn. onUnbind undoes the listener, dialog and render registrations.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.strings.codec.ByteStringDecoder;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardCorePresenter;
import com.kwad.components.ad.reward.presenter.card.RewardJsCardPresenter;
import com.kwad.components.ad.reward.presenter.card.RewardTkPresenter;
import com.kwad.components.ad.reward.presenter.card.TopFloorPresenter;
import com.kwad.components.ad.reward.presenter.RewardTipsPresenter;
import com.kwad.components.ad.reward.presenter.toolbar.ToolbarPresenter;
import com.kwad.components.ad.reward.presenter.RewardLayoutPresenter;
import com.kwad.components.ad.reward.presenter.RewardLifecyclePresenter;
import com.kwad.components.ad.reward.presenter.PlayableStatePresenter;
import com.kwad.components.ad.reward.presenter.RewardCallbackPresenter;
import com.kwad.components.ad.reward.presenter.PlayProgressPresenter;
import com.kwad.components.ad.reward.presenter.PlayEndPresenter;
import com.kwad.components.ad.reward.presenter.VideoPlayPresenter;
import com.kwad.components.core.dialog.queue.DialogQueue;
import com.kwad.components.core.dialog.queue.QueuedDialog;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListenerManager;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

public final class FullscreenPresenter extends BasePresenter implements PlayEndPageListener, QueuedDialog {
    private FrameLayout playLayout;

    private com.kwad.components.ad.fullscreen.FullscreenAdHost fullscreenHost;
    private com.kwad.components.core.page.AdPageHost rewardView;

    private RewardTkPresenter imagePresenter;
    @Nullable
    private ToolbarPresenter backPresenter;
    @Nullable
    private PlayEndPresenter backPressPresenter;
    private RewardJsCardPresenter tkBackPresenter;
    private ViewGroup rootView;
    private com.kwad.components.core.webview.tachikoma.render.TkRenderListener tkRenderListener;

    /**
     * Guards attachOnce so RewardCorePresenter is added at most once, even when the render-failure
     * fallback runs after setupRendering already added it.
     */
    private boolean presenterAttached = false;


    public FullscreenPresenter(com.kwad.components.core.page.AdPageHost rewardView,
                               ViewGroup rootView,
                               com.kwad.components.ad.fullscreen.FullscreenAdHost fullscreenHost,
                               RewardPresenter rewardHost) {
        this.rewardView = rewardView;
        this.fullscreenHost = fullscreenHost;
        this.rootView = rootView;
        // Must be assigned before setupRendering below, because every bind path reads
        // rewardPresenter.
        this.rewardPresenter = rewardHost;
        setupRendering();
    }

    private void setupRendering() {
        // With no host, no children are added and no render result is set.
        if (fullscreenHost == null) {
            return;
        }


        // Runs before the render branch, so the core presenter (when not late) and the toolbar
        // precede every path-specific child.
        bindBackPressPresenters();


        AdInfo adInfo = fullscreenHost.getAdInfo();
        boolean isLiveAd = AdInfoHelper.isLiveAdvertising(adInfo);
        boolean isTKImage = AdLocalHelper.isTkImageAd(adInfo);


        // First match wins: a live ad takes the live path even if it is also a TK image ad. The
        // default path registers no render listener.
        if (isLiveAd) {
            rewardPresenter.setRenderResult(RewardRenderResult.LIVE_TK);
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
            bindLivePresenters();
        } else if (isTKImage) {
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
            rewardPresenter.setRenderResult(RewardRenderResult.TK_IMAGE);
            bindTkImagePresenters();
        } else if (isTkRenderable(rewardPresenter)) {

            rewardPresenter.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            bindFullscreenTkPresenters();
            TkRenderListenerManager.getInstance().addListener(getTkRenderListener());
        } else {

            rewardPresenter.setRenderResult(RewardRenderResult.DEFAULT);
            bindDefaultPresenters();
        }
    }

    private void bindDefaultPresenters() {


        // The default path needs no render callbacks; when reached from the failure fallback, this
        // also stops further callbacks.
        TkRenderListenerManager.getInstance().removeListener(tkRenderListener);


        // Only the default path joins the dialog queue, but onUnbind unregisters on every path.
        DialogQueue.getInstance().register(this);


        AdTemplate adTemplate = fullscreenHost.getAdTemplate();
        AdInfo adInfo = fullscreenHost.getAdInfo();


        // Landscape layout needs both a landscape ad and a non-portrait device; for example, a
        // landscape ad on a portrait device gives false, so the action bar is added below.
        boolean isLandscape = fullscreenHost.isLandscapeAd() && !OrientationUtils.isOrientationPortrait();


        // With lateCorePresenter the core presenter is added here instead of in
        // bindBackPressPresenters; attachOnce makes a second pass through this method harmless.
        if (fullscreenHost.lateCorePresenter) {
            attachOnce(this);
        }

        addPresenter(new VideoPlayPresenter(), true);


        if (AdInfoHelper.hasRewardTips(adInfo)) {
            addPresenter(new RewardTipsPresenter(), true);
        }

        addPresenter(new PlayProgressPresenter(), true);

        addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter(), true);

        if (AdLocalHelper.hasTopFloor(adInfo)) {
            addPresenter(new TopFloorPresenter(), true);
        }


        if (!isLandscape) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter(), true);
        }

        addPresenter(new com.kwad.components.ad.reward.presenter.common.CommonViewPresenter(), true);


        if (AdLocalHelper.hasLimitedPrompt(adTemplate)) {
            addPresenter(new com.kwad.components.ad.fullscreen.presenter.prompt.LimitedPromptPresenter(), true);
        }


        if (AdInfoHelper.hasPlatDetailBar(adInfo)) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlatDetailBarPresenter(), true);
        }

        addPresenter(new RewardCallbackPresenter(), true);


        // The four playable presenters are added together or not at all.
        if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            addPresenter(new com.kwad.components.ad.reward.presenter.playable.PlayablePreloadPresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.playable.PlayableLoadPresenter(), true);
            addPresenter(new PlayableStatePresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.playable.PlayableEntryPresenter(), true);
        }

        // Kept in a field so onBackPressed can consult it first.
        backPressPresenter = new PlayEndPresenter(adTemplate, false, false);

        addPresenter(backPressPresenter, true);
        addPresenter(new FullscreenStatePresenter(), true);
        addPresenter(new FullscreenActionPresenter(), true);

        addPresenter(new com.kwad.components.ad.reward.presenter.detail.DetailCardPresenter(adTemplate, false), true);

        addPresenter(new RewardLayoutPresenter(adInfo, rootView), true);

        addPresenter(new RewardLifecyclePresenter(), true);

    }

    private void bindLivePresenters() {
        // Stored as tkBackPresenter so the live card takes part in back-press handling.
        tkBackPresenter = new com.kwad.components.ad.fullscreen.presenter.card.FullscreenLiveCardPresenter();
        addPresenter(tkBackPresenter);
    }


    private void bindTkImagePresenters() {
        // Stored in a field, but onBackPressed does not consult it.
        imagePresenter = new com.kwad.components.ad.fullscreen.presenter.card.FullscreenTkImagePresenter();
        addPresenter(imagePresenter);
    }


    private void bindFullscreenTkPresenters() {

        addPresenter(new com.kwad.components.ad.fullscreen.card.FullScreenCardPresenter(), true);
    }


    private void bindBackPressPresenters() {
        AdInfo adInfo = fullscreenHost.getAdInfo();


        // Adds the core presenter here unless the host asks for it later, in which case
        // bindDefaultPresenters adds it.
        if (!fullscreenHost.lateCorePresenter) {
            attachOnce(this);
        }

        // The toolbar exists only when enabled for the ad and the device is portrait; otherwise
        // backPresenter stays null and onBackPressed skips it.
        if (AdLocalHelper.isToolbarEnabled(adInfo) &&
                OrientationUtils.isOrientationPortrait()) {
            backPresenter = new ToolbarPresenter();
            addPresenter(backPresenter, true);
        }
    }

    private com.kwad.components.core.webview.tachikoma.render.TkRenderListener getTkRenderListener() {
        // One instance is created and reused, so the listener added in setupRendering is the same
        // object removed in bindDefaultPresenters and onUnbind.
        if (tkRenderListener == null) {
            tkRenderListener = new com.kwad.components.core.webview.tachikoma.render.TkRenderListener() {
                @Override
                public final void onRenderFailed(String templateId) {
                    // Fall back to the default presenters
                    if (StringDecoder.decode(new byte[]{}, 10).equals(templateId) ||
                            StringDecoder.decode(new byte[]{}, 38).equals(templateId)) {

                        // For the first two template ids the core presenter, play layout and
                        // default presenters are set up, but the render result stays at its TK
                        // value.
                        attachOnce(FullscreenPresenter.this);
                        RewardPresenter.initPlayLayout(getContext(), rewardPresenter, getPlayLayout());
                        bindDefaultPresenters();
                    } else if (ByteStringDecoder.decode(new byte[]{}, 6).equals(templateId)) {

                        // For this template id the render result is reset to DEFAULT before the
                        // default presenters are bound. Any other id is ignored.
                        attachOnce(FullscreenPresenter.this);
                        rewardPresenter.setRenderResult(RewardRenderResult.DEFAULT);

                        bindDefaultPresenters();
                    }
                }

                @Override
                public final void onRenderSuccess(String templateId, long loadDuration,
                                    long errorCode, long cacheType) {
                    // Success only sets the flag; no presenters change.
                    rewardPresenter.tkRenderSuccess = true;
                }
            };
        }
        return tkRenderListener;
    }

    private FrameLayout getPlayLayout() {
        // Looked up lazily because the failure fallback may need the layout before onCreate has
        // cached it.
        if (playLayout == null) {
            playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
        }
        return playLayout;
    }


    /**
     * Returns true only when the TK switch is on, the ad has no plat detail bar, and a matrix
     * template exists with renderType 1. The switch-off and missing-template cases report a
     * failure reason; the plat-detail-bar case returns false without reporting.
     */
    private static boolean isTkRenderable(RewardPresenter rewardPresenter) {

        if (!SdkConfigHelper.isTkSwitchEnabled()) {
            RewardMonitor.reportTkRenderFail(rewardPresenter.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        }


        if (AdInfoHelper.hasPlatDetailBar(AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate))) {
            return false;
        }


        AdMatrixInfo.BaseMatrixTemplate template = AdLocalHelper.getMatrixTemplate(rewardPresenter.mAdTemplate);
        if (template != null && template.renderType == 1) {
            return true;
        }

        RewardMonitor.reportTkRenderFail(rewardPresenter.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
        return false;
    }

    // Adds the core reward presenter only once
    private void attachOnce(FullscreenPresenter presenter) {
        // A second call returns here without adding another core presenter.
        if (presenterAttached) return;
        presenter.addPresenter(new RewardCorePresenter(rewardPresenter), true);
        presenterAttached = true;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Paired with the removal in onUnbind.
        rewardPresenter.addPlayEndPageListener(this);
    }

    @Override
    public void onQueued() {
        // Marks a dialog as waiting until show is called.
        rewardPresenter.setDialogPending(true);
    }

    @Override
    public int compareTo(Object o) {
        // Orders by priority difference; this class always reports 0, so another listener with
        // priority 2 yields -2.
        PlayEndPageListener other = (PlayEndPageListener) o;
        return comparePriority(other);
    }

    private int comparePriority(PlayEndPageListener other) {
        return getPriority() - other.getPriority();
    }

    @Override
    public void dismiss() {
        rewardPresenter.setDialogShowing(false);
        rewardPresenter.resumeAfterDialog();
    }

    public boolean onBackPressed() {
        // Handlers are asked in a fixed order (play-end, toolbar, live card) and the first to
        // handle the press wins; false leaves the press to the caller.
        if (backPressPresenter != null && backPressPresenter.onBackPressed()) {
            return true;
        }
        if (backPresenter != null &&
                backPresenter.handleBackPressed() == BackPressHandleResult.HANDLED) {
            return true;
        }

        if (tkBackPresenter != null &&
                tkBackPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Caches the play layout so later getPlayLayout calls skip the lookup.
        playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public void onUnbind() {
        // Undoes the play-end, dialog-queue and render-listener registrations made during setup
        // and bind.
        super.onUnbind();
        rewardPresenter.removePlayEndPageListener(this);
        DialogQueue.getInstance().unregister(this);
        TkRenderListenerManager.getInstance().removeListener(tkRenderListener);
    }

    @Override
    public void show() {
        // Playback is paused before the dialog is flagged as showing; dismiss clears the flag and
        // then resumes.
        rewardPresenter.pauseForDialog();
        rewardPresenter.setDialogShowing(true);
    }

    @Override
    public int getPriority() {
        // A fixed priority of 0 for queue ordering.
        return 0;
    }
}
