/*
 * Holds the shared state of one interstitial ad page: its container view, video player, dialog and
 * ad template, plus the listeners that hear about clicks, video and page changes. A click enters
 * through handleAdAction, which reports it and decides whether it counts. If it counts, the click
 * goes to AdClickHandler, whose callback logs it in handleClick and fans it out through
 * notifyClick. The callback may also log a page exit and dismiss the dialog 500 ms later on the
 * main handler. The reportPlayStart path ends the same way through reportInteraction. release()
 * cancels pending main-thread work and empties the video and page listener lists; loadBlurredIcon
 * blurs the cover image on a worker thread and applies it on the view's thread.
 */
package com.kwad.components.ad.interstitial.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.guard.strings.util;
import com.kwad.components.ad.interstitial.InterstitialDialog;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.interstitial.frequency.FrequencyHelper;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.view.InterstitialPageView;
import com.kwad.components.ad.interstitial.widget.InterstitialPlayCard;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.components.core.webview.tachikoma.component.TachikomaComponent;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdResultHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayer;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.utils.DeviceState;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TouchUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.widget.KSFrameLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.runtime.core.impl.StringDecoder;

/**
 * Extends PresenterContext, from which mAdTemplate comes; both setAdTemplate and setAdResultData
 * write it.
 */
public final class InterstitialPagePresenter extends PresenterContext {

  @NonNull
  public KSFrameLayout containerView;

  @NonNull
  public KsAdVideoPlayConfig videoPlayConfig;
  public KsInterstitialAd.AdInteractionListener adInteractionListener;
  public InterstitialPageView pageContainer;
  public InterstitialDialog dialog;
  public VideoPlayer videoPlayer;
  public InterstitialPlayCard playCardWidget;
  public AdResultData mAdResultData;
  /**
   * Copy-on-write lets notifyClick iterate while a listener adds or removes itself from inside its
   * own callback.
   */
  public List<ClickListener> clickListeners = new CopyOnWriteArrayList<>();
  public TachikomaComponent tachikomaPage;
  public boolean reported;
  public boolean dismissed;
  public CloseListener closeListener;
  /**
   * Bound to the main looper; release() clears everything posted here, including the delayed
   * dismiss queued from handleAdAction.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Volatile so that launchLandingPage on one thread sees a launch recorded on another.
   */
  public volatile boolean launched = false;
  public ApkDownloadHelper mApkDownloadHelper;
  public ClickResultListener clickResultListener;
  /**
   * Starts at -1, the same value getPlayPercent returns when no percentage can be computed.
   */
  public int lastPlayPercent = -1;
  public boolean videoFinished;
  public boolean hasClicked;
  public boolean pageVisible;
  public List<VideoPlayStateListener> videoListeners =
      new CopyOnWriteArrayList<>();
  /**
   * Plain list, unlike the two copy-on-write lists above.
   */
  public List<PageStateListener> pageStateListeners = new ArrayList<>();

  public static void reportInteraction(InterstitialPagePresenter interstitialPresenter, int interactionType, int playPercentage,
      Context context, long adStyle, long interactionCode) {
    // Used from the reportPlayStart callback; reportAdLog logs the click, marks the page clicked
    // and notifies every click listener.
    interstitialPresenter.reportAdLog(interactionType, playPercentage, context, 6L, interactionCode);
  }

  /**
   * Static accessor so anonymous callbacks can reach the private handler.
   */
  public static Handler getMainHandler(InterstitialPagePresenter interstitialPresenter) {
    return interstitialPresenter.mainHandler;
  }

  public final void removeVideoListener(VideoPlayStateListener videoListener) {
    videoListeners.remove(videoListener);
  }

  public final void notifyCloseListener() {
    if (closeListener != null) {
      closeListener.onCloseRequested();
    }
  }

  public final void notifyPageStateListeners() {
    for (PageStateListener l : pageStateListeners) {
      l.onStateChanged();
    }
  }

  public final boolean isContainerDetached() {
    // A missing page view and a page view with no parent both count as detached; the result is
    // logged before it is returned.
    boolean isDetached = pageContainer == null || pageContainer.getParent() == null;
    LogManager.debug(util.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 8)+isDetached);
    return isDetached;
  }

  public final boolean isAdAvailable(Context context) {
    // A null template or a null context gives false with a warning; otherwise the answer is the ad
    // info's playable check.
    if (mAdTemplate == null || context == null) {
      LogManager.warn(util.decode(new byte[]{}, 141), util.decode(new byte[]{}, 172)+mAdTemplate+util.decode(new byte[]{}, 176)+context);
      return false;
    }
    return AdInfoHelper.isPlayableAvailable(AdTemplateHelper.getAdInfo(mAdTemplate));
  }

  public final void notifyAdClosed() {
    if (adInteractionListener != null) {
      adInteractionListener.onAdClosed();
    }
  }

  @Override
  public final void release() {
    // Done first so a delayed dismiss or close callback cannot run after teardown. Click listeners
    // are left registered.
    mainHandler.removeCallbacksAndMessages(null);
    videoListeners.clear();
    pageStateListeners.clear();

    if (playCardWidget != null) {
      playCardWidget.destroy();
    }
  }

  public final void setAdTemplate(AdTemplate mAdTemplate) {
    this.mAdTemplate = mAdTemplate;
  }

  public final void setAdResultData(AdResultData adResultData) {
    // Derives the template from the result data, replacing any template given earlier through
    // setAdTemplate.
    mAdResultData = adResultData;
    mAdTemplate = AdResultHelper.getAdTemplate(adResultData);
  }

  // 未点击上报 153 动作
  public final void handleClick(ClickParams clickParams) {
    AdLogInfoBuilder kt = new AdLogInfoBuilder()
        .setTouchCoords(clickParams.getTouchCoords());

    // A click marked neither clicked nor skipped gets report code 153 before the log is built. The
    // code is written back into clickParams, so the same 153 also reaches notifyClick below.
    if (!clickParams.isClicked() && !ClickParams.isSkipped(clickParams)) {
      clickParams.setReportCode(153);
    }

    // Display mode is 2 in alternate device mode and 1 otherwise; the duration is taken from the
    // caller's ClickParams.
    AdLogInfoBuilder mm = new AdLogInfoBuilder()
        .setReportCode(clickParams.getReportCodeValue())
        .setTouchCoords(clickParams.getTouchCoords())
        .setDisplayMode(DeviceState.isAlternateMode() ? 2 : 1)
        .setDuration(clickParams.getDuration());
    AdLogReporter.reportClick(mAdTemplate, mm, null);

    if (videoPlayer != null) {
      long videoPosition = getVideoPosition(videoPlayer);
      int playPercent = getPlayPercent(videoPlayer);
      kt.setTimestamp(videoPosition);
      kt.setPlayPercent(playPercent);
    }
    // Set before listeners are notified, so they already see the clicked state.
    hasClicked = true;
    notifyClick(1L, ClickParams.getReportCode(clickParams));
  }

  /**
   * Order is every ClickListener, then the public interaction listener, then the result listener;
   * the result listener is always told success.
   */
  public final void notifyClick(long adStyle, long interactionCode) {
    for (ClickListener listener : clickListeners) {
      listener.onClicked(adStyle, interactionCode);
    }

    if (adInteractionListener != null) {
      adInteractionListener.onAdClicked();
    }

    if (clickResultListener != null) {
      clickResultListener.onClickResult(adStyle, interactionCode, true);
    }
  }

  public final void addVideoListener(VideoPlayStateListener videoListener) {
    // The contains check keeps at most one entry per listener, so adding the same listener twice
    // does not double its callbacks.
    if (!videoListeners.contains(videoListener)) {
      videoListeners.add(videoListener);
    }
  }

  /**
   * 处理 点击 事件 与 安装
   */
  public final boolean handleAdAction(ClickParams clickParams) {
    // Reported before the click is checked, so rejected clicks are reported as well.
    InterstitialReporter.getInstance()
        .reportClick(mAdTemplate, 1L, ClickParams.getReportCode(clickParams));

    // Interaction type 1 marks the interaction area; it is also passed on as the handler's
    // interaction-area flag.
    boolean isInteractionWrapView = clickParams.getInteractionType() == 1;

    boolean showScreenClickArea = InterstitialConfig.isScreenClickEnabled();

    // Any one of four conditions accepts the click. For example, type 2 with screen click off, not
    // skipped and not ended gives false: nothing is handed on and false is returned.
    boolean isClickValid =
        isInteractionWrapView || showScreenClickArea || clickParams.isSkippedFlag()
            || clickParams.adEnded;

    if (isClickValid) {
      AdClickHandler.handleClick(new AdClickHandler.Builder(clickParams.getContext())
          .setAdTemplate(mAdTemplate)
          .setApkDownloadHelper(mApkDownloadHelper)
          .setInteractionArea(isInteractionWrapView)
          .setAdStyle(1)
          .setReportCode(ClickParams.getReportCode(clickParams))
          .setVideoPosition(videoPlayer.getCurrentPosition())
          .setInteractionType(clickParams.getInteractionType())
          .setCallback(new AdClickHandler.AdClickCallback() {
            @Override
            public void onAdClicked() {
              // Logging and listener notification happen only once the click handler confirms
              // through this callback.
              handleClick(clickParams);

              // Without a dialog, or when the frequency rule does not ask for a close after a
              // click, the flow stops after the click log.
              if (dialog == null ||
                  !FrequencyHelper.shouldCloseAfterClick(mAdTemplate)
              ) {
                return;
              }

              // The exit is logged with fromClick false, so action code 1; a non-null player
              // supplies the position and percentage.
              reportPageExit(false, -1, videoPlayer);
              // The 500 ms delay runs on the main looper; release() drops it if it has not yet
              // run.
              getMainHandler(InterstitialPagePresenter.this)
                  .postDelayed(new Task() {
                    @Override
                    public void doTask() {
                      dialog.dismiss();
                      notifyAdClosed();
                    }
                  }, 500);
            }
          }));
    }
    // Tells the caller whether the click was accepted, whatever the click handler does afterwards.
    return isClickValid;
  }

  public final void launchLandingPage(Context context, AdTemplate adTemplate) {
    // The landing page opens at most once per presenter; the flag is set only after the launch
    // call returns.
    if (launched) {
      return;
    }
    AdWebViewActivityProxy.launch(context, adTemplate);
    launched = true;
  }

  public final void removeClickListener(ClickListener clickListener) {
    // Null is ignored, matching addClickListener, so a null is never stored.
    if (clickListener == null) {
      return;
    }
    clickListeners.remove(clickListener);
  }

  /**
   * Rounds position over duration to a whole percent. For example, 7500 of 30000 ms gives 0.25, so
   * 25. A missing player gives -1, and so does a zero duration, which also avoids dividing by
   * zero.
   */
  private static int getPlayPercent(@Nullable VideoPlayer videoPlayer) {
    if (videoPlayer == null) {
      return -1;
    }

    long duration = videoPlayer.getDuration();
    long position = videoPlayer.getCurrentPosition();
    if (duration == 0) {
      return -1;
    }

    return Math.round(((float) position / duration) * 100);
  }

  /**
   * Reports a style-6 click and hands it to the click handler as a type-2 interaction outside the
   * interaction area. Only when the handler confirms does reportInteraction log it with
   * interaction type 9 and notify the listeners.
   */
  public final void reportPlayStart(final Context context, final int reportCode, int playPercent,
      int remainTime) {
    InterstitialReporter.getInstance()
        .reportClick(mAdTemplate, 6L, reportCode);

    AdClickHandler.handleClick(new AdClickHandler.Builder(context)
        .setAdTemplate(mAdTemplate)
        .setApkDownloadHelper(mApkDownloadHelper)
        .setInteractionArea(false)
        .setInteractionType(2)
        .setAdStyle(6)
        .setReportCode(reportCode)
        .setCallback(new AdClickHandler.AdClickCallback() {
          @Override
          public void onAdClicked() {
            reportInteraction(InterstitialPagePresenter.this, 9, reportCode, context, 6L, reportCode);
          }
        }));
  }

  private void reportAdLog(int interactionType, int playPercentage, Context context, long adStyle,
      long interactionCode) {
    // Writes the interaction type, the given value as the report code, and the display mode into
    // the click log, then marks the page clicked and fans out with the given style and code.
    AdLogReporter
        .reportClickWithInfo(mAdTemplate, new AdLogInfoBuilder().setInteractionType(interactionType)
            .setReportCode(playPercentage)
            .setDisplayMode(DeviceState.isAlternateMode() ? 2 : 1).getInfo(),
            null);

    hasClicked = true;
    notifyClick(adStyle, interactionCode);
  }

  public final void addClickListener(ClickListener clickListener) {
    if (clickListener == null) {
      return;
    }
    clickListeners.add(clickListener);
  }

  /**
   * Per-click data passed into handleAdAction and handleClick; setters return this so calls can be
   * chained.
   */
  public static final class ClickParams {
    public double duration;
    public boolean adEnded;
    private final Context context;
    private TouchUtils.TouchCoords touchCoords;
    private int interactionType;
    private boolean clicked;
    private boolean skipped;
    private int reportCode;

    public ClickParams(Context context) {
      this.context = context;
    }

    /**
     * Static readers used by the presenter; they return the same fields as getReportCodeValue and
     * isSkippedFlag.
     */
    public static int getReportCode(ClickParams clickParams) {
      return clickParams.reportCode;
    }

    public static boolean isSkipped(ClickParams clickParams) {
      return clickParams.skipped;
    }

    public final ClickParams setTouchCoords(TouchUtils.TouchCoords touchCoords) {
      this.touchCoords = touchCoords;
      return this;
    }

    public final int getInteractionType() {
      return interactionType;
    }

    public final boolean isClicked() {
      return clicked;
    }

    public final boolean isSkippedFlag() {
      return skipped;
    }

    public final int getReportCodeValue() {
      return reportCode;
    }

    public final double getDuration() {
      return duration;
    }

    public final Context getContext() {
      return context;
    }

    public final TouchUtils.TouchCoords getTouchCoords() {
      return touchCoords;
    }

    public final ClickParams setClicked(boolean clicked) {
      this.clicked = clicked;
      return this;
    }

    public final ClickParams setSkipped(boolean skipped) {
      this.skipped = true;
      return this;
    }

    public final ClickParams setAdEnded(boolean adEnded) {
      this.adEnded = true;
      return this;
    }

    public final ClickParams setInteractionType(int interactionType) {
      this.interactionType = interactionType;
      return this;
    }

    public final ClickParams setReportCode(int reportCode) {
      this.reportCode = reportCode;
      return this;
    }

    public final ClickParams setDuration(double duration) {
      this.duration = duration;
      return this;
    }
  }

  public static boolean isPageSupported(Context context, AdInfo adInfo) {
    // Portrait-type video only, and never in alternate device mode.
    return AdInfoHelper.isVideoPortraitByType(adInfo)
        && !DeviceState.isAlternateMode();
  }

  /**
   * Does nothing without a view or a cover URL. The image loads asynchronously, and blurring and
   * rounding run on TaskExecutor. A failed or cancelled load leaves the view's current background
   * untouched.
   */
  public final void loadBlurredIcon(final Context context, AdInfo adInfo,
      AdTemplate adTemplate, @Nullable final View iconView) {
    if (iconView == null) {
      return;
    }

    String iconUrl = AdInfoHelper.buildAdCoverInfo(adInfo).getUrl();
    if (StringUtils.isNullString(iconUrl)) {
      return;
    }

    KSImageLoader.loadImage(iconUrl, adTemplate, KSImageLoader.IMGOPTION_NORMAL,
        new ImageLoadingListener() {
          @Override
          public void onLoadingStarted(String imageUri, View view) {
          }

          @Override
          public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
          }

          @Override
          public void onLoadingComplete(String imageUri, final View view,
              final DecodedResult result) {
            TaskExecutor.execute(new Task() {
              @Override
              public void doTask() {
                Bitmap bitmap = result.mBitmap;
                LogManager.debug(util.decode(new byte[]{}, 133), util.decode(new byte[]{}, 133));
                // Stack blur with radius 50 over the decoded bitmap.
                final Bitmap blurredBitmap = BlurUtils.stackBlur(bitmap, 50,
                    false);
                LogManager.debug(util.decode(new byte[]{}, 223), util.decode(new byte[]{}, 254));
                // The corner radius comes from a dimension resource, so it is already in pixels.
                final float radius = context.getResources()
                    .getDimension(R.dimen.ksad_interstitial_icon_radius);

                final RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory
                    .create(context.getResources(), blurredBitmap);

                rounded.setCornerRadius(radius);

                // setBackground must run on the view's own thread, so the drawable is posted back
                // to it rather than set from the worker.
                iconView.post(new Task() {
                  @Override
                  public void doTask() {
                    iconView.setBackground(rounded);
                  }
                });
              }
            });
          }

          @Override
          public void onLoadingCancelled(String imageUri, View view) {
          }

          @Override
          public boolean onDecode(String uri, InputStream inputStream,
              DecodedResult decodedResult) {
            return false;
          }
        });
  }

  public interface ClickListener {
    void onClicked(long adStyle, long interactionCode);
  }

  public interface PageStateListener {
    void onStateChanged();
  }

  public interface CloseListener {
    void onCloseRequested();
  }

  /**
   * Logs the container's visibility first, then a close with action code 14 for a click exit and 1
   * otherwise. The dialog must be set, because its timer value goes into the close log.
   */
  public final void reportPageExit(boolean fromClick, final int endState,
      @Nullable final VideoPlayer videoPlayer) {
    InterstitialReporter.getInstance()
        .reportVisibility(mAdTemplate, ViewUtils.checkVisibility(containerView, true));

    long duration;
    int playStart;
    if (videoPlayer != null) {
      duration = getVideoPosition(videoPlayer);
      playStart = getPlayPercent(videoPlayer);
    } else {
      duration = endState;
      playStart = calculatePlayPercent(duration, mAdTemplate);
    }
    int actionCode = fromClick ? 14 : 1;
    AdLogReporter
        .reportAdClose(mAdTemplate, actionCode, duration, playStart, dialog.getTimerHelper().getTime(), null);
  }

  /**
   * -1 for a missing player, which marks the position as unknown in the logs.
   */
  private static long getVideoPosition(@Nullable VideoPlayer player) {
    if (player == null) {
      return -1;
    }
    return player.getCurrentPosition();
  }

  /**
   * -1 passes through unchanged. Otherwise the value is divided by the video length in seconds: 15
   * against a 30000 ms video gives 15 / 30 × 100 = 50. A zero length gives -1.
   */
  private static int calculatePlayPercent(long adStyle, @NonNull AdTemplate template) {
    if (adStyle == -1) {
      return -1;
    }
    float duration = (float) AdInfoHelper.getVideoDurationMs(AdTemplateHelper.getAdInfo(template)) / 1000;
    if (duration == 0) {
      return -1;
    }
    return Math.round(adStyle / duration * 100);
  }

  public interface ClickResultListener {
    /**
     * clickAreaType receives the adStyle that notifyClick was called with.
     */
    void onClickResult(long clickAreaType, long actionCode, boolean isSuccess);
  }
}
