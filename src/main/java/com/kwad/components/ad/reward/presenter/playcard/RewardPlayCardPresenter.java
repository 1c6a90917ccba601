/*
 * Shows a full-screen interactive card over a rewarded video once playback passes thresholds read
 * from the ad info, pausing the video and opening a warning dialog. When the host page resumes or
 * the dialog closes, it reports the card's progress to the script-rendered page as a playMode
 * value. onBind builds the dialog, reads the thresholds and registers a progress listener, a
 * resume interceptor and a page-status listener; onUnbind removes them and resets the flags and
 * the shared PlayCardStateManager singleton. onCardDataReceived writes the pending flag and card
 * state into that singleton, and the resume and dismiss listeners read them back, sending through
 * mTkHandler, which is assigned only in registerJsHandlers. handleWebClose hides the card and
 * either dispatches reward verification or resumes playback.
 */
package com.kwad.components.ad.reward.presenter.playcard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.codec.ByteStringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardStateHelper;
import com.kwad.components.ad.reward.presenter.card.CardPresenter;
import com.kwad.components.ad.reward.tachikoma.dialog.WarningDialog;
import com.kwad.components.core.lifecycle.page.PageStatusAdapter;
import com.kwad.components.core.lifecycle.page.PageStatusListener;
import com.kwad.components.core.proxy.AdPageProxy;
import com.kwad.components.core.playcard.PlayCardStateManager;
import com.kwad.components.core.video.PlayProgressListener;
import com.kwad.components.core.webview.jshandler.JsCommand;
import com.kwad.components.core.webview.jshandler.JsViewSizeHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TachikomaJsHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaPageCallback;
import com.kwad.components.core.webview.tachikoma.bridge.GatedHandler;
import com.kwad.components.core.webview.tachikoma.bridge.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.EnvironmentUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.TouchCoordsView;

import stringcodec.runtime.internal.text.StringDecoder;

public final class RewardPlayCardPresenter extends CardPresenter implements TachikomaPageCallback {
    /**
     * Read from the reward template in onBind; the listeners and onCardDataReceived all depend on
     * it, so they must not run before binding.
     */
    private AdInfo mAdInfo;
    /**
     * Set once the dialog and card have been shown, so later progress ticks return early; cleared
     * only in onUnbind.
     */
    private boolean mRewardShown;
    /**
     * True once showEndCard has paused playback; handleWebClose resumes the player only when this
     * is set.
     */
    private boolean mEndCardShown;
    private WarningDialog mWarningDialog;
    /**
     * True from onPageLeave until the next onPageResume, so handleWebClose does not resume the
     * video while the host page is away.
     */
    private boolean mResumeLocked;
    private TachikomaJsHandler mTkHandler;
    /**
     * Show time from the ad info converted from seconds to milliseconds in onBind, e.g. 5 becomes
     * 5000.
     */
    private long mMinPlayTimeMs;
    /**
     * Reports true only while the card's root view exists and is visible, letting the reward
     * presenter see that the card covers the screen.
     */
    private RewardPresenter.PlayCardResumeInterceptor mPlayCardResumeInterceptor =
            new RewardPresenter.PlayCardResumeInterceptor() {
                @Override
                public boolean interceptPlayCardResume() {
                    return RewardPlayCardPresenter.this.mRootView != null &&
                            RewardPlayCardPresenter.this.mRootView.getVisibility() == View.VISIBLE;
                }
            };
    private final PageStatusListener mPlayStateListener = new PageStatusAdapter() {
        @Override
        public void onPageResume(final AdPageProxy pageProxy) {
            // Cleared on every resume, before the handler check, so playback can resume again even
            // if no JS handler was registered.
            mResumeLocked = false;
            if (mTkHandler == null) {
                return;
            }
            final TachikomaInfo4 tachikomaInfo = new TachikomaInfo4();
            // The pending flag is set by onCardDataReceived for non-download ads and is consumed
            // once here: task type 0 or an allowed skip sends playMode 1, any other case sends 0.
            if (PlayCardStateManager.getInstance().isPending()) {
                PlayCardStateManager.getInstance().setPending(false);
                if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 0) {
                    tachikomaInfo.playMode = 1;
                    mTkHandler.sendTkInfo(tachikomaInfo);
                } else if (PlayCardStateManager.getInstance().isAllowSkip()) {
                    tachikomaInfo.playMode = 1;
                    mTkHandler.sendTkInfo(tachikomaInfo);
                } else {
                    tachikomaInfo.playMode = 0;
                    mTkHandler.sendTkInfo(tachikomaInfo);
                }
            } else if (PlayCardStateManager.getInstance().isCardEnabled() && AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {
                if (PlayCardStateManager.getInstance().getCardState() == 1) {
                    final String mPackageName = AdInfoHelper.getAppPackageName(mAdInfo);
                    if (!AppUtils.isAppInstalled(getContext(), mPackageName)) {
                        tachikomaInfo.playMode = 0;
                        mTkHandler.sendTkInfo(tachikomaInfo);
                    } else {
                        tachikomaInfo.playMode = 2;
                        PlayCardStateManager.getInstance().setCardState(2);
                        mTkHandler.sendTkInfo(tachikomaInfo);
                    }
                } else if (PlayCardStateManager.getInstance().getCardState() == 3) {
                    tachikomaInfo.playMode = 1;
                    PlayCardStateManager.getInstance().setCardState(0);
                    mTkHandler.sendTkInfo(tachikomaInfo);
                }
            }
        }

        @Override
        public void onPageLeave(AdPageProxy pageProxy) {
            super.onPageLeave(pageProxy);
            // Blocks resumption in handleWebClose until onPageResume clears the lock.
            mResumeLocked = true;
        }
    };
    private final PlayProgressListener mPlayProgressListener = new PlayProgressListener() {
        @Override
        public void onMediaPlayProgress(long position, long duration) {
            super.onMediaPlayProgress(position, duration);
            // Example: with mMinPlayTimeMs 5000 and a threshold of 3 s (3000 ms), duration 6000
            // and mAllPlayTimeMs 10000 pass both tests, since 10000 - 6000 = 4000 > 3000.
            final long mAllPlayTimeMs = RewardPresenter.getDurationMs(position, mAdInfo);
            final long mAllowShowTimeMs = AdInfoHelper.getRewardVideoTaskThresholdTime(mAdInfo) * 1000L;
            if (duration > mMinPlayTimeMs && mAllPlayTimeMs - duration > mAllowShowTimeMs) {
                if (mRewardShown) {
                    return;
                }
                // For task type 1 the card appears only while the app is not installed; if it is
                // installed, mRewardShown stays false, so each later tick checks again. Other task
                // types show it only while the reward has not finished.
                if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {
                    final String mPackageName = AdInfoHelper.getAppPackageName(mAdInfo);
                    if (!AppUtils.isAppInstalled(getContext(), mPackageName)) {
                        mRewardShown = true;
                        // The dialog opens before showEndCard pauses the player; its dismiss
                        // listener later reports the card state to the script page.
                        mWarningDialog.show(mRewardPresenter.getActivity(), mRewardPresenter.mAdResultData, RewardPlayCardPresenter.this);
                        showEndCard();
                    }
                } else if (!mRewardPresenter.mRewardFinished) {
                    mRewardShown = true;
                    mWarningDialog.show(mRewardPresenter.getActivity(), mRewardPresenter.mAdResultData, RewardPlayCardPresenter.this);
                    showEndCard();
                }
            }
        }
    };

    /**
     * Runs the reward callback, pauses the player and finishes the reward; when needsDelayedVerify
     * is true the same three steps run 200 ms later on the UI thread. The callback is
     * null-checked, so the pause and finish still run without it.
     */
    private void dispatchRewardVerify() {
        final boolean delayed = RewardStateHelper.needsDelayedVerify(mRewardPresenter);
        LogManager.d(StringDecoder.decode(new byte[]{}, 183), new StringBuilder(StringDecoder.decode(new byte[]{}, 232)).
                append(delayed).toString());
        if (delayed) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    if (RewardPlayCardPresenter.this.mRewardPresenter.mRewardCallback != null) {
                        mRewardPresenter.mRewardCallback.onRewardVerify();
                    }
                    mRewardPresenter.mRewardPlayer.pause();
                    RewardPlayCardPresenter.this.mRewardPresenter.finishReward();
                }
            }, 200L);
        } else {
            if (RewardPlayCardPresenter.this.mRewardPresenter.mRewardCallback != null) {
                mRewardPresenter.mRewardCallback.onRewardVerify();
            }
            mRewardPresenter.mRewardPlayer.pause();
            RewardPlayCardPresenter.this.mRewardPresenter.finishReward();
        }
    }

    /**
     * Makes the card visible, pauses the player if one exists and records that playback was
     * paused, which handleWebClose later checks before resuming.
     */
    private void showEndCard() {
        mRootView.setVisibility(View.VISIBLE);
        if (mRewardPresenter.mRewardPlayer != null) {
            mRewardPresenter.mRewardPlayer.pause();
        }
        mEndCardShown = true;
    }

    private TachikomaJsHandler createTkHandler() {
        // The anonymous subclass passes every JS call straight to the base handler.
        return new TachikomaJsHandler() {
            @Override
            public void handleJsCall(final String action, @NonNull final JsCallback jsCallback) {
                super.handleJsCall(action, jsCallback);
            }
        };
    }

    @Override
    public void onBind() {
        super.onBind();
        getContext();
        // In an unsupported environment, binding stops here, so no dialog or listener is set up
        // and none of the card flows run.
        if (!EnvironmentUtils.isSupported()) {
            return;
        }
        mResumeLocked = false;
        LogManager.d(StringDecoder.decode(new byte[]{}, 74), ByteStringDecoder.decode(new byte[]{}, 189));
        // Built once per bind cycle; onUnbind dismisses it and sets it to null, so the next bind
        // creates a new one.
        if (mWarningDialog == null) {
            mWarningDialog = new WarningDialog(mRewardPresenter, -1L, getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (mTkHandler == null) {
                        return;
                    }
                    final TachikomaInfo4 tachikomaInfo = new TachikomaInfo4();
                    // Mirrors the pending branch of onPageResume. For state 1 it sends playMode 0
                    // only while the app is missing; if the app is installed, it sends nothing and
                    // leaves the state unchanged.
                    if (PlayCardStateManager.getInstance().isPending()) {
                        PlayCardStateManager.getInstance().setPending(false);
                        if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 0) {
                            tachikomaInfo.playMode = 1;
                            mTkHandler.sendTkInfo(tachikomaInfo);
                        } else if (PlayCardStateManager.getInstance().isAllowSkip()) {
                            tachikomaInfo.playMode = 1;
                            mTkHandler.sendTkInfo(tachikomaInfo);
                        } else {
                            tachikomaInfo.playMode = 0;
                            mTkHandler.sendTkInfo(tachikomaInfo);
                        }
                    } else if (PlayCardStateManager.getInstance().isCardEnabled() && AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {
                        if (PlayCardStateManager.getInstance().getCardState() == 1) {
                            final String mPackageName = AdInfoHelper.getAppPackageName(mAdInfo);
                            if (!AppUtils.isAppInstalled(getContext(), mPackageName)) {
                                tachikomaInfo.playMode = 0;
                                mTkHandler.sendTkInfo(tachikomaInfo);
                            }
                        } else if (PlayCardStateManager.getInstance().getCardState() == 3) {
                            tachikomaInfo.playMode = 1;
                            PlayCardStateManager.getInstance().setCardState(0);
                            mTkHandler.sendTkInfo(tachikomaInfo);
                        }
                    }
                }
            });
        }
        mAdInfo = AdTemplateHelper.getAdInfo(mRewardPresenter.mAdTemplate);
        // Seconds from the ad info are converted to milliseconds for comparison with the duration
        // the progress listener receives.
        mMinPlayTimeMs = AdInfoHelper.getRewardVideoTaskShowTime(mAdInfo) * 1000L;
        if (mRewardPresenter.mRewardPlayer != null) {
            // Each registration here is undone in onUnbind; the progress listener is attached only
            // if a player already exists at bind time.
            mRewardPresenter.mRewardPlayer.addPlayProgressListener(mPlayProgressListener);
        }
        mRewardPresenter.setPlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        mRewardPresenter.mPageStatusListeners.add(mPlayStateListener);
    }

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 122);
    }

    @Override
    public String getTkTemplateId() {
        return AdLocalHelper.getTemplateId(mRewardPresenter.mAdTemplate);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return mRewardPresenter.mRootContainer;
    }

    @Override
    public int getJsTaskViewId() {
        return R.id.ksad_js_task;
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mRewardPresenter.mRewardPlayer != null) {
            mRewardPresenter.mRewardPlayer.removePlayProgressListener(mPlayProgressListener);
        }
        mRewardPresenter.removePlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        mRewardPresenter.mPageStatusListeners.remove(mPlayStateListener);
        // Dismissed before the reference is dropped, so no dialog remains on screen after
        // unbinding.
        if (mWarningDialog != null) {
            mWarningDialog.dismiss();
            mWarningDialog = null;
        }
        mRootView.setVisibility(View.GONE);
        // The singleton is shared, so clearing it keeps a stale pending flag or card state from
        // reaching the next ad.
        PlayCardStateManager.getInstance().clear();
        mRewardShown = false;
        mEndCardShown = false;
        mResumeLocked = false;
    }

    @Override
    public void onTemplateUpdated(final AdTemplate adTemplate) {

    }

    @Override
    public void onRenderFailed(final TKRenderFailReason tkRenderFailReason) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 146), ByteStringDecoder.decode(new byte[]{},
                141));
        // A render failure hides the card but leaves mEndCardShown as it was.
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void onJsBridgeEvent(final JsCommand jsCommand) {

    }

    @Override
    public void onTkStateChange(final MuteHandler muteHandler) {

    }

    @Override
    public void onTkTaskEvent(final GatedHandler gatedHandler) {

    }

    @Override
    public void onTkLoadStatus(final StateInfo stateInfo) {

    }

    @Override
    public void onTkClose(final DataInfo dataInfo) {

    }

    @Override
    public void registerJsHandlers(final JsHandlerRegistry jsRegistry, final JsBridgeContext bridgeContext) {
        // Until this runs, mTkHandler is null, and the resume and dismiss listeners return without
        // sending anything.
        mTkHandler = createTkHandler();
        jsRegistry.register(mTkHandler);
    }

    @Override
    public void onCardDataReceived(@Nullable final WebCardTemplateData data) {
        // The loaded callback fires for every card, before the width is checked.
        mRewardPresenter.mRewardCallback.onCardLoaded();
        LogManager.d(ByteStringDecoder.decode(new byte[]{}, 251), new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 87))
                .append(data.cardWidth).toString());
        // State changes only for ads with a task template. A width of -1 clears pending and sets
        // state 0. A download ad moves from state 2 to 3, or to 1 from any other state. A
        // non-download ad sets pending, which the next resume or dismiss consumes.
        if (AdInfoHelper.hasRewardVideoTaskTemplate(mAdInfo)) {
            PlayCardStateManager.getInstance().setCardWidth(data.cardWidth);
            if (data.cardWidth == -1) {
                PlayCardStateManager.getInstance().setPending(false);
                PlayCardStateManager.getInstance().setCardState(0);
            } else {
                if (AdInfoHelper.isDownloadAd(mAdInfo)) {
                    if (PlayCardStateManager.getInstance().getCardState() != 2) {
                        PlayCardStateManager.getInstance().setCardState(1);
                    } else {
                        PlayCardStateManager.getInstance().setCardState(3);
                    }
                } else {
                    PlayCardStateManager.getInstance().setPending(true);
                }
            }
        }
    }

    @Override
    public void adjustWebSize(final JsViewSizeHandler.SizeInfo sizeInfo) {
        final Context context = getContext();
        final float density = ViewUtils.getDensity(context);
        // Converts screen pixels to density-independent units, rounded to the nearest integer:
        // 1080 px at density 2.75 gives 392.7 + 0.5, which is cut to 393.
        sizeInfo.width = (int) (DeviceInfoUtils.getScreenWidth(context) / density + 0.5f);
        sizeInfo.height = (int) (DeviceInfoUtils.getScreenHeight(context) / density + 0.5f);
    }

    @Override
    public void handleWebClose(WebCloseStatus webCloseStatus) {
        // A null close status counts as no successful interaction.
        mRewardPresenter.mInteractSuccess = webCloseStatus != null && webCloseStatus.interactSuccess;
        int cardState = PlayCardStateManager.getInstance().getPlayState();
        if (mRewardPresenter.mRewardPlayer != null) {
            // Set when verification is dispatched, because dispatch pauses and finishes the reward
            // and must not be followed by a resume.
            boolean mTaskDispatched = false;
            if (mRewardPresenter.mInteractSuccess) {
                mRewardPresenter.mRewardPlayer.markInteracted();
                // Play state 1, read from the singleton, is the only value for which a successful
                // interaction dispatches reward verification.
                if (cardState == 1) {
                    mTaskDispatched = true;
                    dispatchRewardVerify();
                }
            }
            // resume only when the end card paused playback and no reward was dispatched
            if (mEndCardShown && !mResumeLocked && !mTaskDispatched) {
                mRewardPresenter.mRewardPlayer.resume();
            }
        }
        // The card is hidden whether or not a player exists.
        mRootView.setVisibility(View.GONE);
    }
}
