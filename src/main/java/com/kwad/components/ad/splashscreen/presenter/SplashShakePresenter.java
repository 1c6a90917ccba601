/*
 * Runs the shake-to-open interaction on a splash ad page. initView inflates or finds the shake
 * container. bindInteractionData fills in the action text and icon style and registers this
 * presenter as a page listener, so the page controller can then call its init, start, stop and
 * show methods. When the detector reports a shake while the page is visible and no ad dialog is
 * open, the presenter vibrates, stops detection and plays a shake animation whose end fires a
 * logged ad click that carries the shake value. Taps and gesture callbacks lead to ad clicks only
 * when the ad's settings allow them. The detector is created lazily in initShakeDetector, so the
 * start, stop and pause methods do nothing before that call.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.strings.codec.util;
import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.SplashPageListener;
import com.kwad.components.ad.splashscreen.SplashTextModel;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.monitor.ElementShowTracker;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.mvp.PageContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.widget.ViewActionListener;
import com.kwad.sdk.widget.ViewGestureHelper;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

public final class SplashShakePresenter extends BasePresenter implements
        View.OnClickListener, SplashPageListener, ShakeCallback, ViewActionListener {
    /**
     * Built in bindInteractionData from the ad template; it supplies the action text and icon
     * style, so it stays null until that call.
     */
    private SplashTextModel mTextModel;

    private KsShakeView mShakeView;
    private TextView mActionText;
    private ViewGroup mShakeRoot;
    /**
     * Read once in bindInteractionData; while false, onSlideAction returns without clicking.
     */
    private boolean mSlideClickEnabled;

    /**
     * Stays null until initShakeDetector runs; every start and stop path checks for null first.
     */
    private ShakeDetector mShakeDetector;
    private Vibrator mVibrator;
    /**
     * Set at the start of initView so the posted task can measure how long the root view took to
     * reach its first queued run.
     */
    private long mStartTime;

    @Override
    public final void initView() {
        mStartTime = SystemClock.elapsedRealtime();
        // The task runs only after the current layout work on the root view's queue, so the
        // difference from mStartTime approximates view-ready time, which is stored on the
        // controller.
        getRootView().post(new Task() {
            @Override
            public final void doTask() {
                mSplashController.mViewReadyDuration = SystemClock.elapsedRealtime() - mStartTime;
            }
        });

        final Context context = getContext();
        if (context != null) {
            // Looked up only when a context exists, so this may stay null; it is handed as is to
            // ThreadUtils.vibrate in onShake.
            mVibrator = context.getSystemService(Vibrator.class);
        }
        // 获取摇一摇容器
        ViewStub viewstub = findViewById(R.id.ksad_shake_layout);
        // A ViewStub removes itself when inflated, so only the first bind finds it; later binds
        // fall back to finding the inflated root by its id.
        if (viewstub != null) {
            mShakeRoot = (ViewGroup) viewstub.inflate();
        } else {
            mShakeRoot = findViewById(R.id.ksad_shake_root);
        }
        mActionText = mShakeRoot.findViewById(R.id.ksad_shake_action);
        mShakeView = mShakeRoot.findViewById(R.id.ksad_shake_view);
        // onClick also receives clicks from other views, so it checks that the source is this
        // shake view.
        mShakeView.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogManager.debug(StringDecoder.decode(new byte[]{}, 32),
                StringDecoder.decode(new byte[]{}, 179));
        if (mSplashController != null) {
            // Detaching stops the controller from calling back into this presenter after unbind.
            mSplashController.removePageListener(this);
        }
        if (mShakeView != null) {
            mShakeView.stopAnimation();
        }
    }

    @Override
    public final void onShakeEnd() {
        AdLogReporter.reportShakeEnd(((PageContext) mSplashController).mAdTemplate);
    }

    @Override
    public final void startInteractionAnimation() {
        // Posted so the idle animation starts only after the shake view has been attached and laid
        // out.
        mShakeView.post(new Task() {
            @Override
            public final void doTask() {
                mShakeView.playIdleAnimation();
            }
        });
    }

    @Override
    public final void pauseInteraction() {
        // Has the same effect as stopShakeDetect and does nothing before initShakeDetector has
        // created the detector.
        if (mShakeDetector != null) {
            mShakeDetector.stop(getContext());
        }
    }

    @Override
    public final void bindInteractionData() {
        AdInfo adInfo = AdTemplateHelper
                .getAdInfo(((PageContext) mSplashController).mAdTemplate);
        mTextModel = SplashTextModel.create(mSplashController.mAdTemplate, adInfo,
                mSplashController.mApkDownloadHelper, 2);
        mSlideClickEnabled = AdInfoHelper.isSlideClickEnabled(((PageContext) mSplashController).mAdTemplate);
        // The helper is not kept in a field; it is given the shake view and this presenter as its
        // action listener.
        new ViewGestureHelper(mShakeView.getContext(), mShakeView, this);
        // From here on, controller callbacks such as updateActionText and the shake-detection
        // methods reach this presenter until onUnbind removes it.
        mSplashController.addPageListener(this);
        if (mActionText != null) {
            mActionText.setText(mTextModel.getActionText());
        }
        if (mShakeView != null) {
            mShakeView.setIconStyle(mTextModel.getIconStyle());
        }
    }

    @Override
    public final void showInteractionView() {
        if (mShakeRoot != null) {
            if (mSplashController != null) {
                mShakeRoot.setVisibility(View.VISIBLE);
                AdLogReporter.reportElementShow(((PageContext) mSplashController).mAdTemplate,
                        185, null);
                ElementShowTracker.getInstance().recordElementShow(185);
            }
        }
    }

    @Override
    public final void initShakeDetector() {
        // 初始化晃动阈值
        float threshold = AdLocalHelper.getShakeThreshold(((PageContext) mSplashController).mAdTemplate);
        // The detector is created once with this presenter as its callback; later calls only
        // update the threshold.
        if (null == mShakeDetector) {
            mShakeDetector = new ShakeDetector(threshold);
            mShakeDetector.setCallback(this);
        } else {
            mShakeDetector.setThreshold(threshold);
        }
    }

    @Override
    public final void startShakeDetect() {
        if (mShakeDetector != null) {
            mShakeDetector.start(getContext());
        }
    }

    @Override
    public final void stopShakeDetect() {
        if (mShakeDetector != null) {
            mShakeDetector.stop(getContext());
        }
    }

    @Override
    public final void onProgressChanged(int duration) {
    }

    @Override
    public final void updateActionText(int type, String message) {
        if (mActionText != null) {
            // Type 2 shows the message as given; any other type puts a fixed prefix before it.
            if (type == 2) {
                mActionText.setText(message);
            } else {
                mActionText.setText(new StringBuilder(util.decode(new byte[]{}, 109))
                        .append(message).toString());
            }
        }
    }

    @Override
    public final void onClick(View view) {
        LogManager.debug(util.decode(new byte[]{}, 176),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 219)).append(view).toString());
        if (view.equals(mShakeView)) {
            if (mSplashController != null && mSplashController.mAdTemplate != null) {
                AdInfo adInfo = AdTemplateHelper.getAdInfo(mSplashController.mAdTemplate);
                // Tapping the shake view opens the ad only when shake-click is enabled for this
                // ad.
                if (AdLocalHelper.isShakeClickEnabled(adInfo)) {
                    mSplashController.handleAdClick(1, getContext(), 158, 1);
                }
            }
        }
    }

    @Override
    public final void onShake(double angle) {
        // The dialog check runs before the visibility check, but it matters only when the page is
        // visible.
        boolean isPop = AdDialog.isAnyShowing();
        // While the page is hidden, the shake is ignored and detection keeps running.
        if (mSplashController.mPageVisibility.isVisible()) {
            if (isPop) {
                return;
            }
            // 播放动画
            mShakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mSplashController != null) {
                        // The click fires only when the animation ends, not at shake time, and the
                        // shake value goes into the click log.
                        mSplashController.handleAdClickWithLog(1, getContext(),
                                157, 2, new SplashPageController.SplashActionCallback() {
                                    @Override
                                    public final void onBuildLog(@NonNull AdLogInfoBuilder builder) {
                                        builder.setShakeAcceleration(angle);
                                    }
                                });
                    }
                    mShakeView.playIdleAnimation();
                }
            });
            // Vibration and stopping detection happen at once, before the animation ends, so later
            // shakes are ignored until detection is started again.
            ThreadUtils.vibrate(getContext(), mVibrator);
            stopShakeDetect();
        }
    }

    @Override
    public final void onSlideAction(View view) {
        LogManager.debug(util.decode(new byte[]{}, 64),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 15)).append(mSlideClickEnabled).toString());
        if (!mSlideClickEnabled) {
            return;
        }
        if (mSplashController != null) {
            mSplashController.handleAdClick(1, view.getContext(),
                    153, 1);
        }
    }

    @Override
    public final void onClickAction(View view) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 63),
                new StringBuilder(util.decode(new byte[]{}, 147)).append(view).toString());
        AdInfo adInfo = AdTemplateHelper.getAdInfo(((PageContext) mSplashController).mAdTemplate);
        // Uses the same shake-click setting as onClick, so a gesture tap and a plain tap are
        // allowed or blocked together.
        if (!AdLocalHelper.isShakeClickEnabled(adInfo)) {
            return;
        }
        if (mSplashController != null) {
            mSplashController.handleAdClick(1, getContext(),
                    158, 1);
        }
    }
}
