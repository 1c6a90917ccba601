/*
 * Shows a tail-frame view over the reward-ad video once playback ends, reports clicks on it, and
 * undoes its changes when the presenter is unbound. onCreate finds the tail frame and player
 * views. onBind then registers a play-end listener, a reward-verify listener and, when one exists,
 * a playable result listener, and builds the Jinniu end card. When play ends, the listener weighs
 * the template, the last JS result and the caller's flags to decide whether to set playEnded and
 * show the tail frame. onUnbind removes the listeners, tears the tail frame down only if play had
 * ended, and restores any saved width, gravity and background.
 */
package com.kwad.components.ad.reward.presenter.playend;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.codec.text.StringCodec;
import com.kwad.components.ad.reward.apkinfo.JinniuEndCard;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.helper.RewardReportHelper;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import text.encoding.runtime.strings.StringDecoder;

/**
 * Receives playable JS results through the result listener so that the latest outcome can gate the
 * play-end tail frame.
 */
public final class PlayEndPresenter extends BasePresenter implements JsResultHandler.ResultListener {
    @Nullable
    private com.kwad.components.ad.endcard.LoadedEndCard loadRecord;
    private AdInfo mAdInfo;
    private DetailVideoView mDetailVideoView;
    private TailFrameView tailFrameView;
    /**
     * Set once the tail frame has been initialised, so later calls skip init. Volatile makes a
     * write from one thread visible to reads on others.
     */
    private volatile boolean tailFrameShown;
    /**
     * True only after a play-end event passes every gate and no loaded end card claims it.
     * hideTailFrame acts only when this is true.
     */
    private boolean playEnded;
    private JinniuEndCard endCardPresenter;
    private Drawable savedBackground;
    /**
     * Last success flag from the playable controller. It stays false until a result arrives.
     */
    private boolean jsSuccess = false;
    /**
     * Integer.MIN_VALUE means "nothing saved" for the width and gravity below. onUnbind restores a
     * value only when it differs from this sentinel.
     */
    private int savedWidth = Integer.MIN_VALUE;
    private int savedGravity = Integer.MIN_VALUE;

    /**
     * Does nothing when the player has no layout params. The params are set back on the view so
     * the new width is applied.
     */
    private void setVideoWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    private void showEndCard() {
        ensureTailFrame();
        tailFrameView.setTailFrameListener(new com.kwad.components.ad.reward.widget.tailframe.TailFrameListener() {
            @Override
            public final void onTailFrameClick(boolean primaryClick) {
                reportTailFrameAction(primaryClick);
            }
        });
        tailFrameView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes sure the tail frame is initialised at most once, as tracked by tailFrameShown.
     */
    private void ensureTailFrame() {
        if (tailFrameShown) {
            return;
        }
        showTailFrameView();
    }

    private void showTailFrameView() {
        LogManager.debug(StringDecoder.decodeString(new byte[]{}, 229),
                StringDecoder.decodeString(new byte[]{},
                        244));
        // Passes whether the caller's screen orientation equals 0 and whether the material is
        // taller than wide.
        tailFrameView.init(getContext(), callerContext.mScreenOrientation == 0, isVerticalMaterial());
        // The flag is set only after init, so every later ensureTailFrame call returns at once.
        tailFrameShown = true;
    }

    /**
     * Calls ensureTailFrame first, so destroy always runs on an initialised view, then hides both
     * the tail frame and the Jinniu end card.
     */
    private void hideTailFrame() {
        if (playEnded) {
            ensureTailFrame();
            tailFrameView.destroy();
            tailFrameView.setVisibility(View.GONE);
            endCardPresenter.hide();
        }
    }

    /**
     * Compares the first material feature's size. For example, 720x1280 gives true, while 1280x720
     * or a square gives false.
     */
    private boolean isVerticalMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoHelper.getFirstMaterialFeatureOrEmpty(mAdInfo);
        return feature.height > feature.width;
    }

    /**
     * On reward verification, this makes sure the tail frame is initialised. It then marks the
     * frame as verified, but only if the view exists and the caller's policy allows showing the
     * verified state.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            PlayEndPresenter.showTailFrame(PlayEndPresenter.this);
            if (PlayEndPresenter.getTailFrameView(PlayEndPresenter.this) != null && RewardPresenter.shouldShowRewardVerified(PlayEndPresenter.getAdTemplate(PlayEndPresenter.this))) {
                PlayEndPresenter.getTailFrameView(PlayEndPresenter.this).onRewardVerified();
            }
        }
    };

    private PlayEndPageListener mPlayEndPageListener = new com.kwad.components.ad.reward.listener.PlayEndPageAdapter() {
        @Override
        public final void onPlayEnd() {
            // Returns early when the template does not force the tail frame, the JS result
            // succeeded, and the caller says play end can't be shown. A forced template skips this
            // gate whatever the JS result.
            if (!AdTemplateHelper.isTailFrameForced(PlayEndPresenter.getPlayEndAdTemplate(PlayEndPresenter.this)) && PlayEndPresenter.isJsSuccess(PlayEndPresenter.this) && !PlayEndPresenter.getCallerForFlag(PlayEndPresenter.this).canShowPlayEnd()) {
                return;
            }
            // A play end that was skipped or already consumed never shows the tail frame.
            if (PlayEndPresenter.getCallerForPlayEnd(PlayEndPresenter.this).playEndSkipped || PlayEndPresenter.getCallerForPlayEndGate(PlayEndPresenter.this).playEndConsumed) {
                return;
            }
            PlayEndPresenter.setPlayEnded(PlayEndPresenter.this, true);
            // A loaded end card that handles play end takes priority, so playEnded is reset to
            // false.
            if (PlayEndPresenter.getLoadRecord(PlayEndPresenter.this) != null && PlayEndPresenter.getLoadRecord(PlayEndPresenter.this).handlesPlayEnd()) {
                PlayEndPresenter.setPlayEnded(PlayEndPresenter.this, false);
            }
            // Other end cards are allowed only when this presenter did not claim play end.
            PlayEndPresenter.getCallerForPlayEndUpdate(PlayEndPresenter.this).otherEndCardAllowed = !PlayEndPresenter.isPlayEnded(PlayEndPresenter.this);
            if (PlayEndPresenter.isPlayEnded(PlayEndPresenter.this)) {
                if (PlayEndPresenter.getCallerForLoad(PlayEndPresenter.this).loadedEndCard != null) {
                    // Reports the time elapsed since the end card loaded. For example, a card
                    // loaded at 1000 ms with play ending at 6000 ms reports 5000. This reads the
                    // caller's current end card, not the loadRecord snapshot.
                    com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayEnd(((com.kwad.sdk.mvp.MvpCallerContext) PlayEndPresenter.getCallerForReport(PlayEndPresenter.this)).mAdTemplate,
                            PlayEndPresenter.getCallerForReportNative(PlayEndPresenter.this).reportScene, StringCodec.decode(new byte[]{}, 13),
                            AdLocalHelper.getReportInfo(PlayEndPresenter.getAdTemplateForReport(PlayEndPresenter.this)),
                            System.currentTimeMillis() - PlayEndPresenter.getCallerForLoadTime(PlayEndPresenter.this).loadedEndCard.getLoadTime(), 1);
                }
                PlayEndPresenter.triggerEndCard(PlayEndPresenter.this);
            }
        }

        @Override
        public final int getPriority() {
            return -1;
        }
    };

    /**
     * The static helpers below give the anonymous listeners access to private state. Each one only
     * reads a field or forwards to a private method.
     */
    public static void showTailFrame(PlayEndPresenter presenter) {
        presenter.ensureTailFrame();
    }

    public static TailFrameView getTailFrameView(PlayEndPresenter presenter) {
        return presenter.tailFrameView;
    }

    public static AdTemplate getAdTemplate(PlayEndPresenter presenter) {
        return presenter.mAdTemplate;
    }

    public static AdTemplate getPlayEndAdTemplate(PlayEndPresenter presenter) {
        return presenter.mAdTemplate;
    }

    public static boolean isJsSuccess(PlayEndPresenter presenter) {
        return presenter.jsSuccess;
    }

    public static RewardPresenter getCallerForFlag(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static RewardPresenter getCallerForPlayEnd(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static RewardPresenter getCallerForPlayEndGate(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static com.kwad.components.ad.endcard.LoadedEndCard getLoadRecord(PlayEndPresenter presenter) {
        return presenter.loadRecord;
    }

    public static RewardPresenter getCallerForPlayEndUpdate(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static boolean isPlayEnded(PlayEndPresenter presenter) {
        return presenter.playEnded;
    }

    public static RewardPresenter getCallerForLoad(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static RewardPresenter getCallerForReport(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static RewardPresenter getCallerForReportNative(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static AdTemplate getAdTemplateForReport(PlayEndPresenter presenter) {
        return presenter.mAdTemplate;
    }

    public static RewardPresenter getCallerForLoadTime(PlayEndPresenter presenter) {
        return presenter.callerContext;
    }

    public static void triggerEndCard(PlayEndPresenter presenter) {
        presenter.showEndCard();
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setPlayEnded(PlayEndPresenter presenter, boolean playEnded) {
        presenter.playEnded = playEnded;
        return playEnded;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The playable controller is optional, so this presenter listens for JS results only when
        // one exists.
        PlayableController playableController = this.callerContext.playableController;
        if (playableController != null) {
            playableController.addResultListener(this);
        }
        mAdInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        // Taken as a snapshot at bind time. Later changes to the caller's field are not seen
        // through loadRecord.
        loadRecord = callerContext.loadedEndCard;
        callerContext.addPlayEndPageListener(mPlayEndPageListener);
        com.kwad.components.ad.reward.RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        // tailFrameView comes from onCreate, so onCreate must run before onBind.
        tailFrameView.setCallerContext(callerContext);
        // Uses the ViewStub when the layout still has it. Otherwise it uses the already present
        // end-card root.
        ViewStub stub = (ViewStub) findViewById(R.id.ksad_playend_native_jinniu);
        if (stub != null) {
            endCardPresenter = new JinniuEndCard(callerContext, stub);
        } else {
            ViewGroup group = (ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root);
            endCardPresenter = new JinniuEndCard(callerContext, group);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both views must exist in the layout. mDetailVideoView is dereferenced right away.
        tailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        // Enables CHANGING transitions so that size changes to the player, such as restoring its
        // width, can be animated.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Mirrors the registrations made in onBind, so the listeners do not outlive the binding.
        PlayableController playableController = callerContext.playableController;
        if (playableController != null) {
            playableController.removeResultListener(this);
        }
        com.kwad.components.ad.reward.RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        // Has no effect unless play ended and the tail frame was shown.
        hideTailFrame();
        callerContext.removePlayEndPageListener(mPlayEndPageListener);
        if (mDetailVideoView != null) {
            // Gravity, width and background are each restored only when a value was saved, so
            // untouched settings are left alone.
            if (savedGravity != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(savedGravity);
            }
            LogManager.debug(StringDecoder.decodeString(new byte[]{},  118),
                    new StringBuilder(StringCodec.decode(new byte[]{},
                            146)).append(savedWidth).toString());
            if (savedWidth != Integer.MIN_VALUE) {
                setVideoWidth(savedWidth);
            }
            if (savedBackground != null) {
                mDetailVideoView.setBackground(savedBackground);
            }
        }
    }

    @Override
    public final void onJsResult(JsResultHandler.ResultInfo resultInfo) {
        // Each result overwrites the previous one, so only the latest outcome gates play end.
        jsSuccess = resultInfo.isSuccess();
    }

    private void reportTailFrameAction(boolean primaryClick) {
        // Action type 2 is used for a primary click and 153 for any other tail-frame click.
        int type = primaryClick ? 2 : 153;
        AdLogInfoBuilder builder = new AdLogInfoBuilder().setTouchCoords(callerContext.mRootContainer.getTouchCoords())
                .setActionType(type);
        RewardReportHelper.reportClick(mAdTemplate,
                StringCodec.decode(new byte[]{}, 127), null, builder, callerContext.mReportExtData );
        // The ad action listener is notified after the click report has been built and sent.
        callerContext.adActionListener.onAdClicked();
    }
}
