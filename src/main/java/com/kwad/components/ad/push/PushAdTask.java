/*
 * Holds one push ad, preloads a dialog for it and shows that dialog on the main thread once
 * PushAdManager reports idle. preloadAds requests a single ad for the template's scene and builds
 * a PushAdDialog if the result carries a push template; the static sLoading flag keeps only one
 * request in flight across all tasks. A show is posted either by onAdDetached, after the ad's
 * configured delay, or by scheduleShow, after 500 ms unless a detach-driven post is already
 * pending. run waits for any other open dialog to close before calling tryShow, which shows the
 * dialog at most once and removes the task from the manager on dismissal.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.components.ad.common.callback.AdShowCallback;
import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.components.core.overlay.dialog.DialogDismissListener;
import com.kwad.components.core.overlay.dialog.DialogStateManager;
import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.preload.PreloadedAd;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SessionUtils;

import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

/**
 * 推送广告任务
 */
public final class PushAdTask implements Runnable {
    /**
     * One main-looper handler is shared by all tasks, so hasMessages in scheduleShow sees posts
     * from every task.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so a preload started by any task blocks all others. It stays set until the preload
     * fails, returns nothing usable, or tryShow runs while the manager is idle.
     */
    private static volatile boolean sLoading;

    @Nullable
    private PushAdDialog dialog;
    /**
     * Read once from the ad info and used as the delay after the ad detaches.
     */
    private final long pushDelayMs;

    /**
     * Set before the dialog is shown, so the same task never shows it twice.
     */
    private boolean shown = false;
    private final AdTemplate adTemplate;

    public PushAdTask(@NonNull AdTemplateProvider provider) {
        this.adTemplate = provider.getAdTemplate();
        this.pushDelayMs = AdInfoHelper.getAdPushShowAfterTimeMs(AdTemplateHelper.getAdInfo(adTemplate));
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 192),
                lerq.oOOOoOOO(new byte[]{}, 106) + adTemplate.hashCode() + oOOOoOOO.oOOOoOOO(new byte[]{}, 188) + pushDelayMs);

    }

    @MainThread
    private void tryShow() {
        // A proxy page or a push-style ad is still present, so the attempt ends here; a later
        // updatePushState schedules another one.
        if (!PushAdManager.getInstance().isIdle()) {
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 170), oOOOoOOO.oOOOoOOO(new byte[]{}, 3));
            return;
        }
        // Cleared here so another task may preload once a show attempt happens in idle state.
        sLoading = false;
        if (shown) {
            return;
        }

        // If the preload failed or produced nothing, dialog is null, nothing is shown and shown
        // stays false.
        if (dialog != null && dialog.canShow()) {
            shown = true;
            dialog.show(new AdShowCallback() {
                @Override
                public void onShow() {
                    SessionUtils.saveLastPushAdShowTime(System.currentTimeMillis());
                    PushAdStatus.getInstance().markShowing();
                }

                @Override
                public void onDismiss() {
                    LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 205), oOOOoOOO.oOOOoOOO(new byte[]{}, 80));
                    PushAdStatus.getInstance().markDismissed();
                    // The task leaves the manager's list only on dismissal. Until then, further
                    // scheduleShow posts reach tryShow and return early because shown is true.
                    PushAdManager.getInstance().removeTask(PushAdTask.this);
                }
            });
        }
    }

    public final void onAdDetached(AdTemplateProvider provider) {
        AdTemplate adTemplate = provider.getAdTemplate();
        // The manager forwards every detach to every task, so only the detach of this task's own
        // template starts the delay.
        if (!adTemplate.equals(this.adTemplate)) {
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 20), lerq.oOOOoOOO(new byte[]{}, 234));
            return;
        }

        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 170),
                oOOOoOOO.oOOOoOOO(new byte[]{}, 133) + pushDelayMs + lerq.oOOOoOOO(new byte[]{}, 226) + adTemplate.hashCode());
        if (provider.supportPushAd()) { // 支持推送时自行开启延时任务
            // Tagged 1000001 so scheduleShow can tell that a detach-driven post is pending and
            // skips adding a second one.
            sendDelayed(1000001, this, pushDelayMs);
        }

    }

    public final void preloadAds() {
        LogManager.warn(oOOOoOOO.oOOOoOOO(new byte[]{}, 225), oOOOoOOO.oOOOoOOO(new byte[]{}, 231) + sLoading);
        // A preload is already running somewhere, so this task keeps a null dialog.
        if (sLoading) {
            return;
        }

        // Without a scene nothing is requested and sLoading is left unchanged.
        if (adTemplate.mAdScene != null) {
            sLoading = true;

            AdPreloader.preloadSingle(adTemplate.mAdScene, new AdPreloader.PreloadCallback() {

                @Override
                public void onRequestResult(int adNumber) {
                }

                @Override
                public void onAdsLoaded(@Nullable List<PreloadedAd> adTemplateList) {
                    LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 92), lerq.oOOOoOOO(new byte[]{}, 3) + adTemplateList);
                    // A missing or empty result resets sLoading so a later task can try again.
                    if (adTemplateList == null || adTemplateList.size() <= 0) {
                        sLoading = false;
                        return;
                    }

                    // Only the first ad is used. It becomes a dialog only if its ad info has a
                    // push template.
                    AdTemplate template = adTemplateList.get(0).getAdTemplate();
                    if (!AdInfoHelper.hasPushTkTemplate(AdTemplateHelper.getAdInfo(template))) {
                        sLoading = false;
                        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 91), oOOOoOOO.oOOOoOOO(new byte[]{}, 28));
                        return;
                    } else {
                        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 35), lerq.oOOOoOOO(new byte[]{}, 39));
                    }
                    Context context = ServiceProvider.getContext();
                    // On success sLoading stays set until tryShow clears it.
                    dialog = new PushAdDialog(context, template);
                }

                @Override
                public void onError(int code, String msg) {
                    LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 57), oOOOoOOO.oOOOoOOO(new byte[]{}, 103) + msg);
                    sLoading = false;
                }
            });
        }
    }

    public final void scheduleShow() {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 168), oOOOoOOO.oOOOoOOO(new byte[]{}, 70));
        // This looks for a 1000001 post from any task on the shared handler, not only from this
        // task.
        if (sHandler.hasMessages(1000001)) { // 自己有延时任务，交给自己处理
            return;
        }

        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 18), oOOOoOOO.oOOOoOOO(new byte[]{}, 135));
        // Tagged 1000002, so this post never counts as a detach-driven one in the check above.
        sendDelayed(1000002, this, 500); // 延迟500毫秒再尝试展示
    }

    private static void sendDelayed(int what, Runnable runnable, long delay) {
        // Because the message carries a callback, the handler runs the Runnable itself; what only
        // tags the message for hasMessages.
        Message message = Message.obtain(sHandler, runnable);
        message.what = what;
        sHandler.sendMessageDelayed(message, delay);
    }

    @Override
    public void run() {
        // Another dialog is open, so the show waits for its dismissal. The listener removes itself
        // and therefore fires only once.
        if (DialogStateManager.getInstance().isShowing()) {
            DialogStateManager.getInstance().addDismissListener(new DialogDismissListener() {
                @Override
                public void onDialogDismissed() {
                    DialogStateManager.getInstance().removeDismissListener(this);
                    tryShow();
                }
            });
            return;
        }
        tryShow();
    }
}
