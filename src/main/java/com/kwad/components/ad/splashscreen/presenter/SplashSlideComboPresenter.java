/*
 * Runs a splash ad interaction that combines shake and slide. initView inflates the combo
 * container, finds its child views and records the button background's screen bounds after layout.
 * onBind registers the presenter as a page listener and reads the slide settings from the ad's
 * matrix info. It then sets up a slide path view whose listener measures each slide in dip and
 * fires a logged click once the slide reaches the configured distance. A touch inside the button
 * bounds, or anywhere when the full area is clickable, also counts as a click. The shake path
 * works as in the plain shake presenter: a visible, undisturbed shake plays an animation that ends
 * in a logged click. Button and slide-view positions are filled in by posted tasks, so touch hit
 * testing starts only after both have run.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.util;
import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.SplashPageListener;
import com.kwad.components.ad.splashscreen.SplashTextModel;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.monitor.ElementShowTracker;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.mvp.PageContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

public final class SplashSlideComboPresenter extends BasePresenter implements View.OnClickListener,
        SplashPageListener, ShakeCallback {

    private TextView mMainText;
    private TextView mSubText;
    private KsSlidePopUpView mSlidePopUpView;
    private KsButtonBorderSpreadView mButtonSpreadView;
    private KsShakeView mShakeView;
    /**
     * May come from inflating the stub or from an earlier inflation; getSafeContext falls back to
     * its context.
     */
    private View mComboRoot;
    private SplashTextModel mTextModel;

    private KsSlideArrowView mArrowTop;
    private KsSlideArrowView mArrowBottom;

    private KsSplashSlidePathView mSlidePathView;
    /**
     * Minimum slide length in dip, copied from the slide info in onBind; onSlide compares the
     * measured distance against it.
     */
    private double mConvertDistance;
    private AdMatrixInfo.SplashSlideInfo mSlideInfo;
    /**
     * Screen coordinates and size of the button background, plus the slide view's screen origin;
     * all are set by posted tasks and read in onTouch.
     */
    private float mButtonX, mButtonY, mButtonWidth, mButtonHeight, mSlideViewX, mSlideViewY;
    /**
     * Both flags must be true before onTouch trusts the coordinates; until then every coordinate
     * is still 0.
     */
    private boolean mButtonLocated = false;
    private boolean mSlideViewLocated = false;
    private ImageView mButtonBackground;
    private long mStartTime;

    private AdInfo mAdInfo;
    private ShakeDetector mShakeDetector;
    private Vibrator mVibrator;

    @Override
    public final void initView() {
        final Context context = getSafeContext();
        if (context != null) {
            mVibrator = context.getSystemService(Vibrator.class);
        }
        // 获取滑动容器
        ViewStub viewstub = findViewById(R.id.ksad_shake_combo_layout);
        if (viewstub != null) {
            mComboRoot = viewstub.inflate();
        } else {
            mComboRoot = findViewById(R.id.ksad_shake_combo_root);
        }
        mSlidePopUpView = findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mMainText = findViewById(R.id.ksad_shake_combo_shake_main_text);
        mSubText = findViewById(R.id.ksad_shake_combo_sub_text);
        mShakeView = findViewById(R.id.ksad_shake_combo_shake_icon);
        mArrowTop = findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        mArrowBottom = findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        mButtonSpreadView = findViewById(R.id.ksad_shake_combo_button_spread);
        mButtonBackground = findViewById(R.id.ksad_shake_combo_button_background);
        // Posted so the background has been measured; read earlier, its width and height would be
        // 0 and no touch could hit it.
        mButtonBackground.post(new Task() {
            @Override
            public final void doTask() {
                int[] iArr = new int[2];
                mButtonBackground.getLocationOnScreen(iArr);
                mButtonX = iArr[0];
                mButtonY = iArr[1];
                mButtonWidth = mButtonBackground.getWidth();
                mButtonHeight = mButtonBackground.getHeight();
                mButtonLocated = true;
            }
        });
        // Each arrow's own animation delay is set here; startInteractionAnimation adds a separate
        // delay before each arrow starts.
        mArrowTop.setAnimationDelayTime(500);
        mArrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogManager.debug(util.decode(new byte[]{},
                26), StringDecoder.decode(new byte[]{},
                177));
        if (mSplashController != null) {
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
    public final void pauseInteraction() {
        if (mShakeDetector != null) {
            mShakeDetector.stop(getSafeContext());
        }
    }

    @Override
    public final void startInteractionAnimation() {
        // The animations are staggered: shake idle and popup at once, border spread after 300 ms,
        // bottom arrow after 800 ms, top arrow after 1000 ms.
        mShakeView.post(new Task() {
            @Override
            public final void doTask() {
                mShakeView.playIdleAnimation();
            }
        });
        mSlidePopUpView.post(new Task() {
            @Override
            public final void doTask() {
                mSlidePopUpView.startPopUpAnimation();
            }
        });
        mButtonSpreadView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                mButtonSpreadView.startSpreadAnimation();
            }
        }, 300);
        mArrowTop.postDelayed(new Task() {
            @Override
            public final void doTask() {
                mArrowTop.startArrowAnimation();
            }
        }, 1000);
        mArrowBottom.postDelayed(new Task() {
            @Override
            public final void doTask() {
                mArrowBottom.startArrowAnimation();
            }
        }, 800);
    }

    @Override
    public final void bindInteractionData() {
        AdInfo adInfo = AdTemplateHelper
                .getAdInfo(((PageContext) mSplashController).mAdTemplate);
        // The text model is built with type 9 and supplies only the sub text here; the main text
        // comes from the ad's shake title.
        mTextModel = SplashTextModel.create(((PageContext) mSplashController).mAdTemplate, adInfo,
                mSplashController.mApkDownloadHelper, 9);
        if (mMainText != null) {
            mMainText.setText(AdLocalHelper.getShakeTitle(adInfo));
        }
        if (mSubText != null) {
            mSubText.setText(mTextModel.getActionText());
        }
    }

    @Override
    public final void showInteractionView() {
        if (mComboRoot != null) {
            if (mSplashController != null) {
                mComboRoot.setVisibility(View.VISIBLE);
                AdLogReporter.reportElementShow(((PageContext) mSplashController).mAdTemplate,
                        199, null);
                ElementShowTracker.getInstance().recordElementShow(199);
            }
        }
    }

    @Override
    public final void initShakeDetector() {
        // 初始化晃动阈值
        float threshold = AdLocalHelper.getShakeThreshold(((PageContext) mSplashController).mAdTemplate);
        if (null == mShakeDetector) {
            mShakeDetector = new ShakeDetector(threshold);
            mShakeDetector.setCallback(this);
        } else {
            mShakeDetector.setThreshold(threshold);
        }
        // The click listener is attached only here, so taps on the shake icon do nothing until the
        // controller calls initShakeDetector.
        if (mShakeView != null) {
            mShakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void startShakeDetect() {
        if (mShakeDetector != null) {
            mShakeDetector.start(getSafeContext());
        }
    }

    @Override
    public final void stopShakeDetect() {
        if (mShakeDetector != null) {
            mShakeDetector.stop(getSafeContext());
        }
    }

    @Override
    public final void onProgressChanged(int duration) {
    }

    @Override
    public final void updateActionText(int type, String message) {
        if (mSubText != null) {
            // Type 2 shows the message as given; any other type puts a fixed prefix before it.
            if (type == 2) {
                mSubText.setText(message);
            } else {
                mSubText.setText(new StringBuilder(util.decode(new byte[]{}, 15))
                        .append(message).toString());
            }
        }
    }

    @Nullable
    public final Context getSafeContext() {
        // Any Throwable from getContext is logged and swallowed; the method then falls back to the
        // combo root's context and returns null only if both are missing.
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable t) {
            LogManager.printStackTrace(t);
        }
        if (context == null) {
            if (mComboRoot != null) {
                context = mComboRoot.getContext();
            }
        }
        return context;
    }

    @Override
    public final void onBind() {
        // The timestamp is taken before super.onBind, so the measured view-ready time includes the
        // base class binding.
        mStartTime = SystemClock.elapsedRealtime();
        super.onBind();
        // Either early return skips listener registration and slide setup, so this presenter then
        // gets no controller callbacks.
        if (mSplashController == null) {
            return;
        }
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        rootView.post(new Task() {
            @Override
            public final void doTask() {
                if (mSplashController != null) {
                    mSplashController.mViewReadyDuration = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });
        mSplashController.addPageListener(this);
        mAdInfo = AdTemplateHelper.getAdInfo(((PageContext) mSplashController).mAdTemplate);
        // The whole field chain is inside the try, so a null link throws and is only logged; the
        // page listener stays registered, but the slide path view stays unset and slides are never
        // handled.
        try {
            mSlideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            mConvertDistance = mSlideInfo.convertDistance;
            ViewStub slideTouchViewStub = findViewById(R.id.ksad_splash_slideTouchView);
            if (slideTouchViewStub != null) {
                mSlidePathView = (KsSplashSlidePathView) slideTouchViewStub.inflate();
            } else {
                mSlidePathView = findViewById(R.id.ksad_splash_slideview_root);
            }
            if (mSlidePathView != null) {
                mSlidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.SlideTouchListener() {
                    @Override
                    public final void onSlide(float startx, float starty, float endx, float endy) {
                        // Straight-line length in pixels, converted to dip by ViewUtils.px2dip;
                        // for a start at (0,0) and an end at (300,400), the length is 500 px
                        // before conversion.
                        double distance = ViewUtils.px2dip(getSafeContext(), (float) Math.sqrt(Math.pow(endx - startx, 2) + Math.pow(endy - starty, 2)));
                        // For example, with a convert distance of 100 and a converted slide of
                        // 250, a click fires and the log records a slide distance of 250,
                        // truncated to int.
                        if (distance >= mConvertDistance) {
                            if (mSplashController != null) {
                                mSplashController.handleAdClickWithLog(1, getSafeContext(),
                                        153, 2, new SplashPageController.SplashActionCallback() {
                                            @Override
                                            public final void onBuildLog(@NonNull AdLogInfoBuilder builder) {
                                                builder.setSlideStyle(mSlideInfo.style);
                                                builder.setSlideDistance((int) distance);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public final void onTouch(MotionEvent motionEvent) {
                        // 对滑动事件分发，判断，如果触摸点在按钮热区，则点击跳转
                        boolean isClickArea = false;
                        // Until both posted location tasks have run, the button hit test is
                        // skipped, although a full-area click can still fire.
                        if (mButtonLocated && mSlideViewLocated) {
                            // Touch coordinates are relative to the slide view; adding its screen
                            // origin makes them comparable with the button's screen bounds. A view
                            // at (0,200) with a touch at (150,900) gives (150,1100), which hits a
                            // button spanning x 100 to 400 and y 1000 to 1150.
                            float rawX = motionEvent.getX() + mSlideViewX;
                            float rawY = motionEvent.getY() + mSlideViewY;

                            if (rawX >= mButtonX
                                    && rawX <= mButtonX + mButtonWidth
                                    && rawY >= mButtonY
                                    && rawY <= mButtonY + mButtonHeight) {
                                isClickArea = true;
                                handleButtonAreaClick();
                            }
                        }
                        // A touch outside the button still clicks when the ad allows clicks on the
                        // full area, so at most one click is handled per onTouch call.
                        if (!isClickArea && SplashPageController.isFullAreaClickable(mAdInfo)) {
                            handleButtonAreaClick();
                        }
                    }
                });
                // dispatchTouchEvent 获取的坐标是相对父布局的坐标，需要转换为全局坐标
                mSlidePathView.post(new Task() {
                    @Override
                    public final void doTask() {
                        final int[] location = new int[2];
                        // Screen coordinates are read after layout, just as for the button, so
                        // both sets of bounds use the same frame.
                        mSlidePathView.getLocationOnScreen(location);
                        mSlideViewX = location[0];
                        mSlideViewY = location[1];
                        mSlideViewLocated = true;
                    }
                });
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public final void onClick(View view) {
        // The source view is not checked; in this class only the shake icon is given this
        // listener, in initShakeDetector.
        if (mSplashController != null) {
            mSplashController.handleAdClick(1, getSafeContext(),
                    158, 1);
        }
    }

    @Override
    public final void onShake(double angle) {
        boolean isPop = AdDialog.isAnyShowing();
        // While the page is hidden, the shake is ignored and detection keeps running; while it is
        // visible, an open ad dialog also cancels the click.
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
                        // The click fires only when the shake animation ends, and the shake value
                        // is added to the log.
                        mSplashController.handleAdClickWithLog(1, getSafeContext(),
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
            // Vibration and stopping detection happen at once, so further shakes are ignored until
            // the controller starts detection again.
            ThreadUtils.vibrate(getSafeContext(), mVibrator);
            stopShakeDetect();
        }
    }

    /**
     * Shared by the button hit test and the full-area case in onTouch; it uses its own click
     * codes, which differ from those for the icon tap and the slide.
     */
    private void handleButtonAreaClick() {
        if (mSplashController != null) {
            mSplashController.handleAdClick(1, getSafeContext(),
                    53, 2);
        }
    }
}
