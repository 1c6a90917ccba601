/*
 * Connects the reward screen to its playable page, an interactive web page shown over the video.
 * onBind takes the controller from rewardPresenter, sets it up, reports setup steps and starts
 * loading. It also attaches load and page listeners that report success or failure with the time
 * elapsed since loading began, and registers playableListener with the RewardManager singleton.
 * When notified, the listener shows the page and pauses the video, or otherwise hides it and
 * either reports an error or opens the download landing page. lastSource is shared between that
 * listener and continuePlayable; onUnbind releases the controller and unregisters the listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.guard.strings.TextDecoder;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableError;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableListenerAdapter;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.LoadStatusHandler;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class RewardPlayablePresenter extends BasePresenter {

    /**
     * Taken from rewardPresenter in onBind and null when it has none; the null checks here keep
     * the presenter inert in that case.
     */
    private PlayableController playable;
    /**
     * Updated on every notification, whether or not the page could be shown, so continuePlayable
     * with a null argument replays the most recent source.
     */
    private PlayableSource lastSource;

    private final PlayableListener playableListener = new PlayableListenerAdapter() {
        @Override
        public final void onPlayableEnd(
                PlayableSource source, @Nullable PlayableError error) {

            lastSource = source;

            // The page is shown only when a controller exists and reports that it can show; all
            // other cases fall through to the hide path below.
            final boolean hasPlayable = playable != null && playable.canShowPlayable();
            if (hasPlayable) {
                playable.showPlayable(source);

                if (rewardPresenter != null) {
                    rewardPresenter.setPlayableSource(source);
                    rewardPresenter.setPlayEndVisible(true);
                    // The video is paused, not stopped, so onPlayableContinue can resume it from
                    // the same position.
                    if (rewardPresenter.videoPlayer.isVideoPlayerAvailable()) {
                        rewardPresenter.videoPlayer.getVideoPlayer().pause();
                    }
                }

                // Other parties are told the source only on the success path, after the page is
                // visible.
                RewardManager.getInstance().notifyPlayableSource(source);
                return;
            }

            if (playable != null) {
                playable.hidePlayable();
            }

            // An error takes priority: the method returns here, so a download ad never opens its
            // landing page when an error was reported.
            if (error != null) {
                error.notifyError();
                LogManager.debug(
                        StringDecoder.decode(new byte[]{}, 101),
                        TextDecoder.decode(new byte[]{}, 36));
                return;
            }

            // Reached only when no page was shown and no error was given; non-download ads end
            // with nothing further.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate);
            if (AdInfoHelper.isDownloadAd(adInfo)) {
                DownloadLandPageActivity.launch(getActivity(), rewardPresenter.mAdTemplate, true);
            }
        }

        @Override
        public final void onPlayableContinue() {
            playable.hidePlayable();

            if (rewardPresenter != null) {
                // Clearing the source marks that no playable page is active before the video
                // resumes.
                rewardPresenter.setPlayableSource(null);

                if (rewardPresenter.videoPlayer.isVideoPlayerAvailable()) {
                    rewardPresenter.videoPlayer.getVideoPlayer().resume();
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        playable = rewardPresenter.playableController;
        if (playable == null) {
            return;
        }
        // Setup runs before loadPlayable so the controller already has the template, the container
        // and the download helper when loading starts.
        playable.setup(
                rewardPresenter.mAdTemplate,
                rewardPresenter.mRootContainer,
                rewardPresenter.mApkDownloadHelper);
        RewardMonitor.reportStep(rewardPresenter.monitorInfo,
                StringDecoder.decode(new byte[]{}, 104));

        final AdInfo adInfo = AdTemplateHelper
                .getAdInfo(rewardPresenter.mAdTemplate);
        RewardMonitor.reportStepWithUrl(rewardPresenter.mAdTemplate,
                rewardPresenter.monitorInfo,
                StringDecoder.decode(new byte[]{}, 61),
                AdInfoHelper.getPlayableUrl(adInfo));

        playable.loadPlayable();
    
        playable.setLoadStatusListener(new LoadStatusHandler.Listener() {

            @Override
            public final void onLoadResult(LoadStatusHandler.ResultInfo resultInfo) {
                // Example: a load time of 1000 and a current time of 1750 report 750 ms. A load
                // time of -1 skips the report.
                if (!resultInfo.isSuccess()) {
                    final AdInfo adInfo = AdTemplateHelper
                            .getAdInfo(rewardPresenter.mAdTemplate);
                    final long startLoadTimestamp = rewardPresenter.playableController
                            .getLoadTime();
                    if (startLoadTimestamp == -1) {
                        return;
                    }
                    RewardMonitor.reportLoadFailure(rewardPresenter.mAdTemplate,
                            rewardPresenter.monitorInfo,
                            TextDecoder.decode(new byte[]{}, 4),
                            AdInfoHelper.getPlayableUrl(adInfo),
                            System.currentTimeMillis() - startLoadTimestamp,
                            3);
                }
            }
        });

        playable.setPageListener(new KsAdWebView.PageListener() {
            @Override
            public final void onPageStart() {

            }

            @Override
            public final void onReceivedHttpError(int statusCode, String errorMsg, String url) {
                // The elapsed time is measured from the same getLoadTime value that the failure
                // and finish handlers use.
                RewardMonitor.reportLoadFailure(rewardPresenter.mAdTemplate,
                        rewardPresenter.monitorInfo,
                        TextDecoder.decode(new byte[]{}, 87),
                        AdInfoHelper.getPlayableUrl(
                                AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate)),
                        System.currentTimeMillis()
                                - rewardPresenter.playableController.getLoadTime(),
                        2);
            }

            @Override
            public final void onPageFinished() {
                final AdInfo adInfo = AdTemplateHelper
                        .getAdInfo(rewardPresenter.mAdTemplate);
                final long startLoadTimestamp = rewardPresenter.playableController.getLoadTime();
                // A load time of -1 skips the success report, as in the failure handler.
                if (startLoadTimestamp == -1) {
                    return;
                }
                RewardMonitor.reportLoadSuccess(rewardPresenter.monitorInfo,
                        StringDecoder.decode(new byte[]{}, 42),
                        AdInfoHelper.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - startLoadTimestamp);
            }
        });

        // The listener is registered only after setup, so notifications reach a configured
        // controller.
        RewardManager.getInstance().addPlayableListener(playableListener);
    }

    /**
     * A non-null source overrides the stored one; with a null argument the last notified source is
     * shown again.
     */
    public final void continuePlayable(@Nullable final PlayableSource source) {
        if (playable != null) {
            if (source != null) {
                playable.showPlayable(source);
            } else {
                playable.showPlayable(lastSource);
            }
        }
    }

    public final void stopPlayable() {
        if (playable != null) {
            playable.hidePlayable();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // INVISIBLE keeps the web view's space in the layout while hiding it until the controller
        // shows the page.
        KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (playable == null) {
            return;
        }
        // The controller is released and hidden before the listener is removed.
        playable.release();
        playable.hidePlayable();

        // Removing the same listener instance that was added prevents later notifications from
        // reaching this unbound presenter.
        RewardManager.getInstance().removePlayableListener(playableListener);
    }
}
