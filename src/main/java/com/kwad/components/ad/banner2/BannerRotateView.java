/*
 * Runs a banner ad carousel. A one-second timer task shows the next ad from the page context's
 * template list once the carousel interval has passed. Each new banner view is added on top of the
 * previous one, which is removed 500 ms later. A focus watcher pauses and resumes the timer. When
 * the list is used up or a request fails, requestAd fetches a fresh list. The timer, the swap
 * tasks, the retry and the focus callbacks share the start time, the busy flag and the template
 * index through one handler.
 */
package com.kwad.components.ad.banner2;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.k.y.lerq;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.banner.BannerAdLoader;
import com.kwad.components.ad.banner.view.BannerAdView;
import com.kwad.components.core.animation.AdShowReporter;
import com.kwad.components.core.animation.SceneMatcher;
import com.kwad.components.core.crash.SdkExceptionReporter;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.request.AdRequestHandler;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.widget.ViewStateMonitor;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.utils.SdkLogUtil;
import com.kwad.sdk.utils.Task;

public final class BannerRotateView extends BasePage {
    /**
     * Created with the looper of the constructing thread, so every timer, swap and retry task runs
     * on that thread, and onDestroy can cancel them all at once.
     */
    private Handler handler = new Handler();
    /**
     * Time the current ad's interval is measured from; moved on resume so that time already spent
     * visible still counts.
     */
    private long startTime;
    /**
     * Elapsed time measured at the last tick, kept so it survives a loss of focus.
     */
    private long visibleDuration;
    /**
     * Starts false so the first tick shows an ad without waiting for the interval; set true after
     * any show and never cleared here.
     */
    private boolean windowFocused;
    private boolean timerRunning = true;
    /**
     * False only until the first show, so the first banner appears without the slide animation.
     */
    public boolean animating;
    /**
     * True from a show until its swap task runs 500 ms later, and while true showBannerAd does
     * nothing; also set by the retry path in onError.
     */
    private boolean busy;
    private boolean reloadPending;
    // Shows the first ad at once, then rotates to the next one each time the carousel interval has passed.
    private Task timerTask = new Task() {
        @Override
        public final void doTask() {
            // Cleared on focus loss, so a tick already queued does nothing.
            if (timerRunning) {
                visibleDuration = System.currentTimeMillis() - startTime;
                // The && binds tighter than ||, so the first show ignores the carousel check and
                // later shows need both the interval and carousel support. With an interval of
                // 5000 ms, a tick at 5200 ms elapsed shows the next ad and resets startTime.
                if (!windowFocused || visibleDuration >= SdkConfigHelper.getBannerCarouselInterval() && AdInfoHelper.isBannerCarouselSupported(AdTemplateHelper.getAdInfo(((PresenterContext) pageContext).mAdTemplate))) {
                    showBannerAd();
                    windowFocused = true;
                    if (visibleDuration >= SdkConfigHelper.getBannerCarouselInterval()) {
                        startTime = System.currentTimeMillis();
                    }
                }
                // Without carousel support the task stops after its first run, leaving a single
                // ad.
                if (AdInfoHelper.isBannerCarouselSupported(AdTemplateHelper.getAdInfo(((PresenterContext) pageContext).mAdTemplate))) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    private FrameLayout contentLayout;

    private BannerAdView firstView;

    private boolean showFirst;

    private BannerAdView secondView;

    private int templateIndex = 0;

    // Pauses the rotation timer while the window has no focus.
    private void attachFocusWatcher(ViewGroup viewGroup) {
        // The watcher is attached only when visibility checking is on and the ratio is
        // non-negative; otherwise the timer never pauses.
        if (!SdkConfigHelper.isVisibleCheckDisabled() && SdkConfigHelper.getVisibleCheckRatio() >= 0.0f) {
            ViewStateMonitor monitor = new ViewStateMonitor(viewGroup.getContext(), viewGroup);
            viewGroup.addView(monitor);
            monitor.setViewCallback(new ViewStateMonitor.Callback() {
                @Override
                public final void onViewHidden() {
                }

                @Override
                public final void onViewVisible(View view) {
                    startTimer();
                }

                @Override
                public final void onWindowFocusChanged(boolean z) {
                    if (z) {
                        timerRunning = true;
                        // Backdates the start by the time already spent visible. With 3000 ms
                        // visible before the loss, the next show comes 3000 ms sooner than a full
                        // interval.
                        startTime = System.currentTimeMillis() - visibleDuration;
                        startTimer();
                        return;
                    }
                    timerRunning = false;
                    stopTimer();
                }

                @Override
                public final void onViewAttached() {
                }

                @Override
                public final void onViewDetached() {
                }
            });
            monitor.startMonitor();
        }
    }

    private void startTimer() {
        // Removing first keeps a single timer chain, since this is called from init, from
        // visibility and from focus callbacks.
        this.handler.removeCallbacks(this.timerTask);
        this.handler.post(this.timerTask);
    }

    private void stopTimer() {
        this.handler.removeCallbacks(this.timerTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears every pending task, including the 500 ms swap tasks and any delayed retry.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onInitView() {
        super.onInitView();
        this.contentLayout = (FrameLayout) findViewById(R.id.ksad_banner_base_content);
        // Set before the first tick so its elapsed time is near zero; the first show relies on the
        // windowFocused flag instead.
        this.startTime = System.currentTimeMillis();
        startTimer();
        attachFocusWatcher(this.contentLayout);
    }

    /**
     * Fetches a new template list for the current banner scene, with bid responses cleared and ad
     * style 5. The result only replaces the list; the next timer tick is what shows from it.
     */
    public final void requestAd() {
        SceneImpl scene = SceneImpl.covert(BannerAdLoader.currentScene);
        scene.setBidResponse(null);
        scene.setBidResponseV2(null);
        SceneReporter.reportScene(scene);
        boolean sceneMatched = SceneMatcher.getInstance().matches(scene, lerq.oOOOoOOO(new byte[]{}, 232));
        scene.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder()
                .setImpInfo(new ImpInfo(scene))
                .setSceneMatched(sceneMatched)
                .setRequestHandler(new AdRequestHandler() {
                    @Override
                    @WorkerThread
                    public final void onRequestStart() {
                    }
                })
                .setRequestListener(new AdRequestListener() {
                    @Override
                    public final void onAdResult(@NonNull AdResultData adResultData, boolean isFromCache) {
                        pageContext.adTemplateList = adResultData.getAdTemplateList();
                        // An empty result is handled as an error so it takes the same delayed
                        // retry path.
                        if (pageContext.adTemplateList.isEmpty()) {
                            onError(NetworkError.DATA_EMPTY.errorCode,
                                    TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                            SdkLogUtil.log(lerq.oOOOoOOO(new byte[]{}, 125), lerq.oOOOoOOO(new byte[]{}, 147));
                        }
                    }

                    @Override
                    public final void onError(int errorCode, String errorMessage) {
                        // Waits one carousel interval before acting. reloadPending is not cleared
                        // anywhere in this class, so only the first error issues a new request;
                        // each later error sets busy, which stops showBannerAd until a swap task
                        // clears it.
                        handler.postDelayed(new Task() {
                            @Override
                            public final void doTask() {
                                if (!reloadPending) {
                                    requestAd();
                                    reloadPending = true;
                                } else {
                                    busy = true;
                                }
                            }
                        }, SdkConfigHelper.getBannerCarouselInterval());
                    }
                })
                .build());
    }

    /**
     * Does nothing during a swap or when no templates are loaded. Otherwise it builds a view for
     * the template at templateIndex, makes it the page's current template, swaps it in and moves
     * the index on.
     */
    public final void showBannerAd() {
        if (busy) {
            return;
        }
        if (pageContext.adTemplateList.isEmpty()) {
            return;
        }
        try {
            BannerAdView bannerAdView = new BannerAdView(getContext(), pageContext.adTemplateList.get(templateIndex), new BannerAdView.BannerAdViewListener() {
                @Override
                public final void onRenderFailed() {
                    // A render failure is passed to the page as error code 0; the rotation itself
                    // carries on.
                    BannerRotateView.this.pageContext.notifyError(0, lerq.oOOOoOOO(new byte[]{}, 183));
                }

                @Override
                public final void onAdClick(final int position, final int index, final AdTemplate adTemplate) {
                    ApkDownloadHelper apkDownloadHelper = new ApkDownloadHelper(adTemplate);
                    // The click report with the position is sent from the handler's callback,
                    // while the page is told of the click right after handleClick returns.
                    AdClickHandler.handleClick(new AdClickHandler.Builder(getContext()).setAdTemplate(adTemplate).setReportClick(true).setApkDownloadHelper(apkDownloadHelper).setAutoClick(false).setItemIndex(index).setClickPosition(position).setCallback(new AdClickHandler.AdClickCallback() {
                        @Override
                        public final void onAdClicked() {
                            AdLogBuilder logBuilder = new AdLogBuilder();
                            logBuilder.reportRecord = new AdReportRecord.Builder();
                            logBuilder.reportRecord.templateId = lerq.oOOOoOOO(new byte[]{}, 245);
                            logBuilder.clickPosition = position;
                            AdLogReporter.reportAdClick(adTemplate, logBuilder, null);
                        }
                    }));
                    BannerRotateView.this.pageContext.notifyAdClicked();
                }

                @Override
                public final void onAdShow(AdTemplate adTemplate) {
                    // Only templates whose page view is not yet marked reported are logged, so a
                    // template shown again in a later round is not counted twice.
                    if (!adTemplate.mPvReported) {
                        AdLogInfoBuilder infoBuilder = new AdLogInfoBuilder();
                        AdReportRecord.Builder recordBuilder = new AdReportRecord.Builder();
                        recordBuilder.templateId = lerq.oOOOoOOO(new byte[]{}, 71);
                        // Show type 1 is used when the current template supports the carousel, and
                        // 2 otherwise.
                        int showType = 2;
                        if (AdInfoHelper.isBannerCarouselSupported(AdTemplateHelper.getAdInfo(((PresenterContext) pageContext).mAdTemplate))) {
                            showType = 1;
                        }
                        recordBuilder.showType = showType;
                        infoBuilder.setReportBuilder(recordBuilder);
                        AdShowReporter.getInstance().reportShow(adTemplate, null, infoBuilder);
                        pageContext.notifyAdShow();
                    }
                }

                @Override
                public final void onAdClose(AdTemplate adTemplate) {
                    AdLogReporter.reportAdClose(adTemplate, null);
                    pageContext.notifyAdClosed();
                    pageContext.adContainer.removeAllViews();
                    // Stops the carousel after a close so no later tick adds a new banner to the
                    // cleared container.
                    handler.removeCallbacksAndMessages(null);
                    onDestroy();
                }
            });
            bannerAdView.setInteractionListener(pageContext.interactionListener);
            // This runs before the swap, so the timer's carousel check and the show report read
            // the template now on screen.
            this.pageContext.updateAdTemplate(this.pageContext.adTemplateList.get(this.templateIndex));
            // The two views take turns; the previous one is removed once the new one is in place.
            if (!showFirst) {
                this.firstView = bannerAdView;
                this.contentLayout.addView(bannerAdView);
                this.firstView.startShow();
                // The 500 ms delay leaves the old view underneath while the new one covers it; the
                // swap task then clears busy.
                this.handler.postDelayed(new Task() {
                    @Override
                    public final void doTask() {
                        if (secondView != null) {
                            contentLayout.removeView(secondView);
                        }
                        busy = false;
                    }
                }, 500);
                showFirst = true;
            } else {
                this.secondView = bannerAdView;
                this.contentLayout.addView(bannerAdView);
                this.secondView.startShow();
                this.handler.postDelayed(new Task() {
                    @Override
                    public final void doTask() {
                        if (firstView != null) {
                            contentLayout.removeView(firstView);
                        }
                        busy = false;
                    }
                }, 500);
                showFirst = false;
            }
            // Set after the post, but before the task can run, since the task runs later on the
            // same thread.
            busy = true;
            templateIndex++;
            // Wraps when the last template has been shown: with 3 templates, the show at index 2
            // moves the index to 3, which equals the size, so a new list is requested and the
            // index is reset to 0. The request is asynchronous, so the next show may still read
            // the old list.
            if (templateIndex == this.pageContext.adTemplateList.size()) {
                requestAd();
                templateIndex = 0;
            }
            if (this.animating) {
                // Slides the new view in from a start value equal to the container's width down to
                // 0, over 300 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(bannerAdView, lerq.oOOOoOOO(new byte[]{}, 136), (float) this.contentLayout.getWidth(), 0);
                animator.setDuration(300);
                animator.start();
                return;
            }
            this.animating = true;
        } catch (Exception e) {
            SdkExceptionReporter.reportSdkCaughtException(e);
            LogManager.printStackTraceOnly(e);
        }
    }
}
