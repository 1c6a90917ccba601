/*
 * Drives the splash skip control. On bind it picks the skip widget by style (rectangular or
 * circle) and side (left or right), gives it a countdown length, and shows the preload tips and an
 * optional widened skip tap area. It then registers itself for media play events. Taps on the
 * widget or on the area both go through reportSkip, which notifies the monitor and context and
 * then logs the skip. Media start logs the skip button's display at most once, through
 * skipReported. When the countdown ends, the splash finishes once no dialog is showing, and
 * onUnbind releases the widget on the UI thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SkipWidget;
import com.kwad.components.core.dialog.AdDialog;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.playback.MediaPlayListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.TimerHelper;
import com.kwad.sdk.view.util.ViewUtils;
import com.strings.codec.ByteStringDecoder;

import text.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkipPresenter extends SplashBasePresenter implements MediaPlayListener {
    private AdInfo adInfo;
    private AdInfo.AdPreloadInfo preloadInfo;
    private TextView preloadTipsView;
    private boolean skipReported = false;
    private SkipWidget skipView;
    private View skipViewArea;

    /**
     * Picks the countdown length from the ad type. Image ads use imageDisplaySecond, falling back
     * to 5 when it is 0 or negative. Video ads use the shorter of videoDisplaySecond and the
     * video's duration, so 5 and 3 gives 3.
     */
    private SplashSkipViewModel createSkipViewModel() {
        SplashSkipViewModel splashSkipViewModel = new SplashSkipViewModel();
        AdInfo.AdSplashInfo adSplashInfo = this.adInfo.adSplashInfo;
        int i = adSplashInfo.imageDisplaySecond <= 0 ? 5 : adSplashInfo.imageDisplaySecond;
        int min = Math.min(adSplashInfo.videoDisplaySecond, AdInfoHelper.getVideoDurationSeconds(this.adInfo));
        if (AdInfoHelper.isVideoMaterial(this.adInfo)) {
            i = min;
        }
        splashSkipViewModel.skipSecond = i;
        return splashSkipViewModel;
    }

    private void reportSkip() {
        SplashMonitor.getInstance().reportSkipAction(this.context.mAdTemplate);
        this.context.notifySkip();
        JSONObject extra = new JSONObject();
        // The playback position is added only when a player exists, and a JSONException is just
        // logged, so the skip is still reported with a smaller extra object.
        if (this.context.mMediaPlayer != null) {
            try {
                extra.put(ByteStringDecoder.decode(new byte[]{}, 91), this.context.mMediaPlayer.getCurrentPosition());
            } catch (JSONException e) {
                LogManager.printStackTrace(e);
            }
        }
        AdReportRecord.Builder builder = new AdReportRecord.Builder();
        TimerHelper timerHelper = this.context.mTimerHelper;
        // Without a timer, duration stays at the builder's default.
        if (timerHelper != null) {
            builder.duration = timerHelper.getTime();
        }
        AdLogReporter.report(this.context.mAdTemplate, new AdLogInfoBuilder().setPrimaryType(1).setSecondaryType(22).setReportBuilder(builder), extra);
    }

    /**
     * Synchronized and guarded by skipReported, so repeated play starts report at most once. If
     * the skip-second or countdown check fails, the flag stays false and a later start can try
     * again.
     */
    private synchronized void reportSkipShow() {
        if (!this.skipReported && this.skipView != null) {
            if (AdInfoHelper.hasSkipSecond(this.adInfo) && AdInfoHelper.isCountdownShown(this.adInfo)) {
                AdLogReporter.report(this.context.mAdTemplate, 124, null);
                this.skipReported = true;
            }
        }
    }

    private void showTopRootView(AdInfo info) {
        findViewById(SplashLayoutHelper.isRightSide(info) ? R.id.ksad_splash_right_top_root : R.id.ksad_splash_left_top_root).setVisibility(View.VISIBLE);
    }

    /**
     * True when isSkipVisible is false; onBind then uses the rectangular skip view ids instead of
     * the circle ones.
     */
    private static boolean isNormalSkipStyle(AdInfo info) {
        return !AdInfoHelper.isSkipVisible(info);
    }

    private void bindPreloadTips(AdInfo info) {
        this.preloadTipsView = (TextView) findViewById(SplashLayoutHelper.isRightSide(info) ? R.id.ksad_splash_preload_right_tips : R.id.ksad_splash_preload_left_tips);
        AdInfo.AdPreloadInfo adPreloadInfo = info.adPreloadInfo;
        this.preloadInfo = adPreloadInfo;
        // Tips stay hidden when there is no preload info or when the helper treats the tips text
        // as a null string.
        if (adPreloadInfo == null || StringUtils.isNullString(adPreloadInfo.preloadTips)) {
            this.preloadTipsView.setVisibility(View.GONE);
            return;
        }
        this.preloadTipsView.setVisibility(View.VISIBLE);
        this.preloadTipsView.setText(this.preloadInfo.preloadTips);
    }

    private void bindSkipArea(AdInfo info) {
        View areaView = findViewById(R.id.ksad_skip_view_area);
        this.skipViewArea = areaView;
        // The extra tap area appears only when skipping is allowed and skipButtonPosition is 0;
        // any other position hides it.
        if (!AdInfoHelper.isSplashSkipAllowed(info) || info.adSplashInfo.skipButtonPosition != 0) {
            this.skipViewArea.setVisibility(View.GONE);
            return;
        }
        areaView.setVisibility(View.VISIBLE);
        this.skipViewArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SkipPresenter.this.reportSkip();
            }
        });
        // The nested posts let the area and then the skip view finish layout before the text width
        // is measured, so the measurement reflects the laid-out text.
        this.skipViewArea.post(new Task() {
            @Override
            public final void doTask() {
                ((View) SkipPresenter.this.skipView).post(new Task() {
                    @Override
                    public final void doTask() {
                        // Widen the clickable area to the skip view's text plus a fixed margin
                        int width = SkipPresenter.this.skipView.getTextWidthPx(35);
                        ViewGroup.LayoutParams layoutParams = SkipPresenter.this.skipViewArea.getLayoutParams();
                        // Area width is the text width plus 66dp. For example, 90px of text at
                        // density 2 gives 90 + 132 = 222px.
                        layoutParams.width = width + ViewUtils.dip2px(SkipPresenter.this.context.mRootContainer.getContext(), 66.0f);
                        SkipPresenter.this.skipViewArea.setLayoutParams(layoutParams);
                    }
                });
            }
        });
    }

    @Override
    @SuppressLint({""})
    public final void onBind() {
        super.onBind();
        LogManager.debug(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 34));
        this.adInfo = AdTemplateHelper.getAdInfo(this.context.mAdTemplate);
        showTopRootView(this.adInfo);
        bindPreloadTips(this.adInfo);
        // The widget's id depends on both style and side, giving four possible views.
        if (isNormalSkipStyle(this.adInfo)) {
            this.skipView = (SkipWidget) findViewById(SplashLayoutHelper.isRightSide(this.adInfo) ? R.id.ksad_splash_skip_right_view : R.id.ksad_splash_skip_left_view);
        } else {
            this.skipView = (SkipWidget) findViewById(SplashLayoutHelper.isRightSide(this.adInfo) ? R.id.ksad_splash_circle_skip_right_view : R.id.ksad_splash_circle_skip_left_view);
        }
        this.skipView.bind(createSkipViewModel(), this.adInfo);
        this.skipView.setOnViewListener(new SkipView.Listener() {
            @Override
            public final void onTimeChanged(int i) {
                SkipPresenter.this.context.notifyTimeChanged(i);
            }

            @Override
            public final void onSkipClick() {
                SkipPresenter.this.reportSkip();
            }

            @Override
            public final void onCountdownFinished() {
                SkipPresenter.this.finishWhenIdle();
            }
        });
        // This must come after skipView is assigned, because the posted task in bindSkipArea reads
        // skipView.
        bindSkipArea(this.adInfo);
        // Registering here is what makes onMediaPlayStart and onMediaPlayStop fire; onUnbind
        // removes the listener.
        this.context.mEventDispatcher.addListener(this);
    }

    @Override
    public final void onMediaPlayStart() {
        LogManager.debug(ByteStringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 233));
        // Relies on onBind having set skipView, since onBind registers the listener only after
        // that.
        this.skipView.onPlayStart(this.adInfo);
        reportSkipShow();
    }

    @Override
    public final void onMediaPlayStop() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 237), ByteStringDecoder.decode(new byte[]{}, 153));
        this.skipView.onPlayStop(this.adInfo);
    }

    public final void finishWhenIdle() {
        // Retry every second while a dialog is showing, then finish the splash
        this.context.mRootContainer.post(new Task() {
            @Override
            public final void doTask() {
                if (AdDialog.isAnyShowing()) {
                    // Reposts the same task, so it polls once a second, with no limit, until no
                    // dialog is showing.
                    SkipPresenter.this.context.mRootContainer.postDelayed(this, 1000L);
                    return;
                }
                SkipPresenter.this.context.finishSplash();
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.context.mEventDispatcher.removeListener(this);
        // The release is posted to the UI thread, and the null check covers an unbind where onBind
        // never assigned skipView.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (SkipPresenter.this.skipView != null) {
                    SkipPresenter.this.skipView.release();
                }
            }
        });
    }
}
