/*
 * Static helpers that decide how a rewarded video on a RewardPresenter ends when the user closes
 * or skips it. They choose whether to grant the reward, show a confirmation dialog, skip to the
 * end card or close the page, and they handle the end-card click that tries to open the advertised
 * app. handleRewardResult and onAdPlayEnd are the entry points: they read the presenter's play
 * state (mPlayEnabled, mPlayedDurationMs, mPlayEnded, mCanClose) and call finishPlayOnUi,
 * delayedSkip, releaseAndSkip and the dialog builders. All state lives on the passed presenter
 * except lastClickTime, a debounce shared by every onClickDownload call. Rewards go through
 * mVideoCallback: triggerRewardVerify calls onRewardVerify and disableRewardVerify calls
 * setRewardEnabled(false).
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.text.codec.ByteStrings;
import com.kwad.components.ad.reward.RewardCallbackHelper;
import com.kwad.components.ad.reward.RewardFlowUtils;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.cache.RewardCacheHelper;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.helper.RewardReportHelper;
import com.kwad.components.ad.reward.jshandler.RewardTaskHolder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.download.util.DeepLinkLauncher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.ItemConsumer;
import com.kwad.sdk.utils.AppInstallHelper;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import text.codec.runtime.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class RewardPresenterHelper {
    /**
     * Time from SystemClock.elapsedRealtime of the last click onClickDownload accepted. It is
     * static, so the 300 ms debounce spans all presenters in the process. It starts at 0, so the
     * first click passes unless uptime is under 300 ms.
     */
    private static long lastClickTime;

    /**
     * Passes the ad's report-limited config flag into AdTemplateHelper.isNotReportable. Together
     * with isTemplateValid it selects the no-reward branches in handleRewardResult and
     * onAdPlayEnd.
     */
    private static boolean isNotReportable(AdTemplate adTemplate) {
        return AdTemplateHelper.isNotReportable(adTemplate, RewardConfig2.isReportLimited(AdTemplateHelper.getAdInfo(adTemplate)));
    }

    private static boolean isTemplateValid(AdTemplate adTemplate) {
        return AdTemplateHelper.isTemplateValid(adTemplate);
    }

    private static boolean isDownloadAd(AdTemplate adTemplate) {
        return AdInfoHelper.isDownloadAd(AdTemplateHelper.getAdInfo(adTemplate));
    }

    /**
     * Handles a close or skip request; with playback disabled it goes to handleEndPage. Otherwise
     * it logs progress first, then picks one of four cases. If the ad is not reportable, the
     * template check is true, or too little has played, it grants nothing and either shows the
     * skip dialog or finishes or skips. If mCanClose is set it just finishes. If playback ended or
     * reward time was reached, it grants the reward, then finishes or skips. Otherwise it finishes
     * only when finishIfNotRewarded is set. Example: reward time 30000 ms, 12000 ms played,
     * non-download ad, not finish-on-skip gives delayedSkip and handleSkip with no reward.
     */
    public static void handleRewardResult(final RewardPresenter rewardPresenter, boolean finishIfNotRewarded) {
        AdTemplate adTemplate = rewardPresenter.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!rewardPresenter.mPlayEnabled) {
            handleEndPage(rewardPresenter);
        } else {
            reportPlayProgress(rewardPresenter);
            // A dialog is offered only for download ads whose end page is not shown yet.
            boolean needDialog = (rewardPresenter.isPageShown() || !isDownloadAd(rewardPresenter.mAdTemplate)) ? false : true;
            if (isNotReportable(adTemplate) || isTemplateValid(adTemplate) || rewardPresenter.mPlayedDurationMs < AdInfoHelper.getRewardTimeMs(adInfo)) {
                if (needDialog) {
                    showPlayCallback(rewardPresenter, new RewardCallbackHelper.RewardCallback() {
                        @Override
                        public final void onRewardResult(boolean result) {
                            super.onRewardResult(result);
                            // Runs once the dialog reports its result. Report-limited ads close at
                            // once, finish-on-skip ads finish on the UI thread, and the rest skip
                            // to the end card.
                            if (RewardConfig2.isReportLimited(adInfo)) {
                                rewardPresenter.finishPage();
                            } else if (AdInfoHelper.isFinishOnSkip(adInfo)) {
                                RewardPresenterHelper.notifyEnd(rewardPresenter);
                            } else {
                                RewardPresenterHelper.delayedSkip(rewardPresenter);
                                RewardFlowUtils.handleSkip(rewardPresenter);
                            }
                        }
                    });
                } else if (AdInfoHelper.isFinishOnSkip(adInfo)) {
                    finishPlayOnUi(rewardPresenter);
                } else {
                    delayedSkip(rewardPresenter);
                    RewardFlowUtils.handleSkip(rewardPresenter);
                }
            } else if (rewardPresenter.mCanClose) {
                rewardPresenter.finishPage();
            } else if (rewardPresenter.mPlayEnded || rewardPresenter.mPlayedDurationMs >= AdInfoHelper.getRewardTimeMs(adInfo)) {
                if (rewardPresenter.mPlayEnded) {
                    rewardPresenter.setCloseType(2);
                } else {
                    rewardPresenter.setCloseType(1);
                }
                // The reward is granted before either the finish path or the skip path runs.
                triggerRewardVerify(rewardPresenter);
                if (AdInfoHelper.isFinishOnSkip(adInfo)) {
                    finishPlayOnUi(rewardPresenter);
                } else {
                    delayedSkip(rewardPresenter);
                    RewardFlowUtils.handleSkip(rewardPresenter);
                }
            } else if (finishIfNotRewarded) {
                rewardPresenter.finishPage();
            }
        }
    }

    public static void notifyEnd(RewardPresenter rewardPresenter) {
        finishPlayOnUi(rewardPresenter);
    }

    public static void skipToEndForward(RewardPresenter rewardPresenter) {
        releaseAndSkip(rewardPresenter);
    }

    public static void finishSkipVerify(RewardPresenter rewardPresenter) {
        disableRewardVerify(rewardPresenter);
    }

    /**
     * Close path when playback is disabled. Finish-on-close ads finish, and a set mCloseFlag goes
     * through delayedSkip. Otherwise it marks the skip, clears pending tasks, reports skip-to-end
     * with 0 ms played, frees the player and tries the app launch via onClickDownload.
     */
    private static void handleEndPage(RewardPresenter rewardPresenter) {
        if (AdInfoHelper.isFinishOnClose(AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate))) {
            finishPlayOnUi(rewardPresenter);
        } else if (rewardPresenter.mCloseFlag) {
            delayedSkip(rewardPresenter);
        } else {
            rewardPresenter.mSkipFlag = true;
            RewardPresenter.forEachTask(rewardPresenter.mTaskHolders, new ItemConsumer<RewardTaskHolder>() {
                private void handle(RewardTaskHolder rewardTaskHolder) {
                    rewardTaskHolder.clearTasks();
                }

                @Override
                public final void accept(RewardTaskHolder rewardTaskHolder) {
                    handle(rewardTaskHolder);
                }
            });
            rewardPresenter.mVideoCallback.onVideoSkipToEnd(0L);
            AdLogReporter.reportSkipToEnd(rewardPresenter.mAdTemplate, rewardPresenter.mReportExtData);
            if (rewardPresenter.mPlayer != null) {
                rewardPresenter.mPlayer.release();
            }
            // The player is released before clearPlayer; other uses of mPlayer in this class are
            // null-guarded.
            rewardPresenter.clearPlayer();
            onClickDownload(rewardPresenter);
        }
    }

    /**
     * Posts the shutdown to the UI thread. The timer is paused first so the played time stops
     * changing, then the skip callback gets the current mPlayedDurationMs, and the presenter is
     * released before the page finishes.
     */
    private static void finishPlayOnUi(final RewardPresenter rewardPresenter) {
        ThreadUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
                rewardPresenter.pauseTimer();
                rewardPresenter.mVideoCallback.onVideoSkipToEnd(rewardPresenter.mPlayedDurationMs);
                rewardPresenter.release();
                rewardPresenter.finishPage();
            }
        });
    }

    /**
     * Reports action 69 with whole seconds, truncated: 65400 ms total and 12999 ms played become
     * 65 and 12. The zero checks give the same 0 the division would.
     */
    private static void reportPlayProgress(RewardPresenter rewardPresenter) {
        long totalMs = rewardPresenter.mTotalDurationMs;
        int totalSec = totalMs != 0 ? (int) (totalMs / 1000) : 0;
        long playedMs = rewardPresenter.mPlayedDurationMs;
        AdLogInfoBuilder builder = new AdLogInfoBuilder().setActionType(69).setTotalDurationSec(totalSec).setPlayedDurationSec(playedMs != 0 ? (int) (playedMs / 1000) : 0);
        AdLogReporter.report(rewardPresenter.mAdTemplate, rewardPresenter.mReportExtData, builder);
    }

    /**
     * Sets mSkipFlag and pauses the timer at once. It then runs releaseAndSkip after 200 ms on the
     * UI thread when RewardStateHelper asks for delayed verification, or right away otherwise. The
     * flag set here keeps onAdPlayEnd from showing the close dialog.
     */
    public static void delayedSkip(final RewardPresenter rewardPresenter) {
        rewardPresenter.mSkipFlag = true;
        rewardPresenter.pauseTimer();
        if (RewardStateHelper.needsDelayedVerify(rewardPresenter)) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardPresenterHelper.skipToEndForward(rewardPresenter);
                }
            }, 200L);
        } else {
            releaseAndSkip(rewardPresenter);
        }
    }

    /**
     * Clears every task holder's tasks, then asks the player, if there is one, to skip to its end.
     */
    private static void releaseAndSkip(RewardPresenter rewardPresenter) {
        RewardPresenter.forEachTask(rewardPresenter.mTaskHolders, new ItemConsumer<RewardTaskHolder>() {
            private void handle(RewardTaskHolder rewardTaskHolder) {
                rewardTaskHolder.clearTasks();
            }

            @Override
            public final void accept(RewardTaskHolder rewardTaskHolder) {
                handle(rewardTaskHolder);
            }
        });
        if (rewardPresenter.mPlayer != null) {
            rewardPresenter.mPlayer.skipToEnd();
        }
    }

    /**
     * Turns the reward off through the callback, then closes the page.
     */
    public static void finishAndClose(RewardPresenter rewardPresenter) {
        disableRewardVerify(rewardPresenter);
        rewardPresenter.finishPage();
    }

    /**
     * End-card click handler, debounced to 300 ms. It stops if auto-launch is off, has no package,
     * has a non-positive limit or has reached its count, or if launching is blocked. It tries the
     * deep link first, then opening the installed app by package name, then only the installed
     * check. Each success reports a click and clears the reward cache, and the two app paths also
     * report the launch with flag 1 or 0 and scene 8.
     */
    public static void onClickDownload(RewardPresenter rewardPresenter) {
        String tag = StringDecoder.decode(new byte[]{}, 177);
        LogManager.debug(tag, ByteStrings.decode(new byte[]{}, 142));
        // A monotonic clock, so wall-clock changes do not affect the debounce. Example: last
        // accepted click at 10000 ms and this one at 10250 ms gives 250 < 300, so the click is
        // ignored and lastClickTime stays 10000.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // ignore repeated triggers within 300 ms
        if (elapsedRealtime - lastClickTime < 300) {
            LogManager.debug(tag, StringDecoder.decode(new byte[]{}, 44));
            return;
        }
        // The time is stored before the limit checks, so a click those checks reject still starts
        // a new 300 ms window.
        lastClickTime = elapsedRealtime;
        AdTemplate adTemplate = rewardPresenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (checkDownloadLimit(adInfo, tag)) {
            return;
        }
        Context context = rewardPresenter.mContext;
        if (checkClickBlocked(tag, adTemplate, adInfo)) {
            return;
        }
        AdLogInfoBuilder builder = new AdLogInfoBuilder().setElementType(182).setSceneType(8);
        // Only a result of 1 from openUriSilently counts as launched; anything else falls through
        // to the package-name paths.
        boolean launched = DeepLinkLauncher.openUriSilently(context, AdInfoHelper.getDeeplinkUrl(adInfo)) == 1;
        LogManager.info(tag, new StringBuilder(StringDecoder.decode(new byte[]{}, 13)).append(launched).toString());
        if (launched) {
            RewardReportHelper.reportClick(adTemplate, StringDecoder.decode(new byte[]{}, 201), ByteStrings.decode(new byte[]{}, 20), builder, null);
            RewardCacheHelper.clearCache(context);
            return;
        }
        String packageName = AdInfoHelper.getAppPackageName(adInfo);
        LogManager.info(tag, new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(packageName).toString());
        if (AppInstallHelper.openAppIfInstalled(context, packageName, adTemplate)) {
            RewardReportHelper.reportClick(adTemplate, StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 64), builder, null);
            AdLogReporter.reportAppLaunch(adTemplate, 1, 8);
            RewardCacheHelper.clearCache(context);
        } else if (AppInstallHelper.isAppInstalled(context, adTemplate)) {
            RewardReportHelper.reportClick(adTemplate, ByteStrings.decode(new byte[]{}, 251), ByteStrings.decode(new byte[]{}, 227), builder, null);
            AdLogReporter.reportAppLaunch(adTemplate, 0, 8);
            RewardCacheHelper.clearCache(context);
        } else {
            LogManager.info(tag, StringDecoder.decode(new byte[]{}, 234));
        }
    }

    /**
     * Runs when play ends; disabled playback closes without a reward. If the ad is not reportable
     * or the template check is true, progress is logged. A download ad whose end page is not shown
     * and that was not skipped then gets the close dialog; otherwise the page closes with the
     * reward off. In all other cases onRewardVerify runs if the video ended or reward time was
     * reached, before setRewardEnabled(false) and the close.
     */
    public static void onAdPlayEnd(RewardPresenter rewardPresenter) {
        AdTemplate adTemplate = rewardPresenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!rewardPresenter.mPlayEnabled) {
            disableRewardVerify(rewardPresenter);
            rewardPresenter.finishPage();
        } else if (isNotReportable(adTemplate) || isTemplateValid(adTemplate)) {
            reportPlayProgress(rewardPresenter);
            if (!rewardPresenter.isPageShown() && isDownloadAd(rewardPresenter.mAdTemplate) && !rewardPresenter.mSkipFlag) {
                showCloseDialog(rewardPresenter);
            } else {
                disableRewardVerify(rewardPresenter);
                rewardPresenter.finishPage();
            }
        } else {
            long rewardTimeMs = AdInfoHelper.getRewardTimeMs(adInfo);
            if (rewardPresenter.mPlayEnded || rewardPresenter.mPlayedDurationMs >= rewardTimeMs) {
                triggerRewardVerify(rewardPresenter);
            }
            disableRewardVerify(rewardPresenter);
            rewardPresenter.finishPage();
        }
    }

    /**
     * Close confirmation dialog. Show and dismiss report actions 149 and 150, and a negative
     * result also reports 151. Any result turns the reward off and closes the page.
     */
    private static void showCloseDialog(final RewardPresenter rewardPresenter) {
        final AdTemplate adTemplate = rewardPresenter.mAdTemplate;
        RewardPresenter.showDialog(rewardPresenter, RewardCallbackHelper.createDialogInfo(rewardPresenter, null), new RewardCallbackHelper.RewardCallback() {
            @Override
            public final void onDialogShow() {
                rewardPresenter.setDialogShowing(true);
                AdLogReporter.reportAction(adTemplate, 149, rewardPresenter.mReportExtData);
            }

            @Override
            public final void onDialogDismiss() {
                rewardPresenter.setDialogShowing(false);
                AdLogReporter.reportAction(adTemplate, 150);
            }

            @Override
            public final void onRewardResult(boolean result) {
                rewardPresenter.setDialogShowing(false);
                if (!result) {
                    AdLogReporter.reportAction(adTemplate, 151);
                }
                RewardPresenterHelper.finishSkipVerify(rewardPresenter);
                rewardPresenter.finishPage();
            }
        });
    }

    private static void disableRewardVerify(RewardPresenter rewardPresenter) {
        rewardPresenter.mVideoCallback.setRewardEnabled(false);
    }

    private static void triggerRewardVerify(RewardPresenter rewardPresenter) {
        rewardPresenter.mVideoCallback.onRewardVerify();
    }

    /**
     * Returns true, meaning blocked, when launch is disabled or not supported. For supported
     * launches it is also true when the ad is not reportable or RewardPresenter.isLaunchBlocked
     * says so. Each refusal logs its own message.
     */
    private static boolean checkClickBlocked(String str, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isLaunchDisabled(adInfo)) {
            LogManager.info(str, StringDecoder.decode(new byte[]{}, 113));
            return true;
        } else if (AdInfoHelper.isLaunchSupported(adInfo)) {
            if (AdTemplateHelper.isNotReportable(adTemplate, RewardConfig2.isReportLimited(adInfo))) {
                LogManager.info(str, StringDecoder.decode(new byte[]{}, 219));
                return true;
            } else if (RewardPresenter.isLaunchBlocked(adInfo)) {
                LogManager.info(str, ByteStrings.decode(new byte[]{}, 204));
                return true;
            } else {
                return false;
            }
        } else {
            LogManager.info(str, StringDecoder.decode(new byte[]{}, 43));
            return true;
        }
    }

    /**
     * Returns true to stop the click when auto-launch is off, the package name is empty, the limit
     * is 0 or less, or the stored launch count has reached the limit. Example: limit 3 with count
     * 3 is blocked; count 2 passes.
     */
    private static boolean checkDownloadLimit(AdInfo adInfo, String str) {
        if (!RewardConfig2.isAutoLaunchEnabled()) {
            LogManager.error(str, StringDecoder.decode(new byte[]{}, 141));
            return true;
        } else if (TextUtils.isEmpty(AdInfoHelper.getAppPackageName(adInfo))) {
            return true;
        } else {
            int limit = RewardConfig2.getAutoLaunchLimit();
            LogManager.debug(str, new StringBuilder(StringDecoder.decode(new byte[]{}, 242)).append(limit).toString());
            if (limit <= 0) {
                return true;
            }
            return RewardCacheHelper.getLaunchCount() >= limit;
        }
    }

    /**
     * Builds the skip confirmation dialog. The title defaults to a fixed text and is replaced by
     * one built around skipSeconds only when that is positive and shorter than the video, e.g. a 5
     * s tip on a 30 s video. The dialog pauses the player while shown and resumes it on dismiss.
     * It keeps the presenter's dialog flag in sync and forwards the final result to
     * rewardCallback.
     */
    private static void showPlayCallback(final RewardPresenter rewardPresenter, @NonNull final RewardCallbackHelper.RewardCallback rewardCallback) {
        final AdTemplate adTemplate = rewardPresenter.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final JSONObject reportExtData = rewardPresenter.mReportExtData;
        String title = ByteStrings.decode(new byte[]{}, 217);
        long skipSeconds = AdInfoHelper.getSkipTipSeconds(adInfo);
        if (skipSeconds > 0 && AdInfoHelper.getVideoDurationSeconds(adInfo) > skipSeconds) {
            title = new StringBuilder(ByteStrings.decode(new byte[]{}, 43)).append(skipSeconds).append(StringDecoder.decode(new byte[]{}, 44)).toString();
        }
        final RewardCallbackHelper.DialogInfo dialogInfo = RewardCallbackHelper.createDialogInfo(rewardPresenter, title);
        RewardPresenter.showDialog(rewardPresenter, dialogInfo, new RewardCallbackHelper.RewardCallback() {
            @Override
            public final void onDialogShow() {
                if (rewardPresenter.mPlayer != null) {
                    rewardPresenter.mPlayer.pause();
                }
                rewardPresenter.setDialogShowing(true);
                // Style 0 uses the dedicated dialog-show report; every other style reports action
                // 149.
                if (dialogInfo.getStyle() == 0) {
                    AdLogReporter.reportDialogShow(adTemplate, reportExtData);
                } else {
                    AdLogReporter.reportAction(adTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void onDialogError() {
                super.onDialogError();
                AdLogReporter.reportAction(adTemplate, 150);
                // Forwards the failure as an event with code 156 and extra 1 through
                // dispatchEvent, the same route onUpdate uses for its codes.
                rewardPresenter.dispatchEvent(1, rewardPresenter.mContext, 156, 1);
            }

            @Override
            public final void onDialogDismiss() {
                rewardPresenter.setDialogShowing(false);
                if (rewardPresenter.mPlayer != null) {
                    rewardPresenter.mPlayer.resume();
                }
                // Styles 1, 2, 5 and 8 report action 150; all other styles use the dedicated
                // dismiss report.
                if (!(dialogInfo.getStyle() == 1 || dialogInfo.getStyle() == 2 || dialogInfo.getStyle() == 5 || dialogInfo.getStyle() == 8)) {
                    AdLogReporter.reportDialogDismiss(adTemplate, reportExtData);
                } else {
                    AdLogReporter.reportAction(adTemplate, 150);
                }
            }

            @Override
            public final void onRewardResult(boolean result) {
                rewardPresenter.setDialogShowing(false);
                if (!result) {
                    AdLogReporter.reportAction(adTemplate, 151);
                }
                RewardCallbackHelper.RewardCallback callback = rewardCallback;
                if (callback != null) {
                    callback.onRewardResult(result);
                }
            }

            @Override
            public final void onDialogHide() {
                super.onDialogHide();
                rewardPresenter.setDialogShowing(false);
            }

            @Override
            public final void onUpdate(int code, int extra) {
                super.onUpdate(code, extra);
                rewardPresenter.dispatchEvent(1, rewardPresenter.mContext, code, extra);
            }
        });
    }
}
