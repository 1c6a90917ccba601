/*
 * Process-wide holder of the current reward status, shared by the reward presenter, the public
 * listener and registered RewardJsHandlers. Updates go through setStatus or notifyStatus. These
 * store the status and push it to every live handler. The first time it becomes verified, they
 * also fire the extra-reward verify callback and an ad log report. The reported and started flags
 * make that report, and the toast in notifyContext, one-shot until reset clears them along with
 * the status and caller context. Registered handlers survive reset.
 */
package com.kwad.components.ad.reward.interaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.RewardJsHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class RewardStatusManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RewardStatusManager instance;
    @Nullable
    private RewardInfo status;
    private volatile boolean reported = false;
    private volatile boolean started = false;
    /**
     * Weak references let collected handlers drop out. The copy-on-write list lets notifyStatus
     * remove entries while iterating, since its iterator walks a snapshot.
     */
    private List<WeakReference<RewardJsHandler>> listeners = new CopyOnWriteArrayList();
    private RewardPresenter callerContext = null;

    private RewardStatusManager() {
    }

    public static RewardStatusManager getInstance() {
        if (instance == null) {
            synchronized (RewardStatusManager.class) {
                if (instance == null) {
                    instance = new RewardStatusManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isStatusSet() {
        RewardInfo rewardInfo = this.status;
        boolean z = false;
        if (rewardInfo == null) {
            return false;
        }
        // Only STATUS_VERIFIED counts; any other value, or no status at all, gives false.
        if (rewardInfo.rewardStatus == RewardInfo.STATUS_VERIFIED) {
            z = true;
        }
        return z;
    }

    private boolean isNeoScan() {
        if (this.callerContext == null) {
            return false;
        }
        AdGlobalConfigInfo adGlobalConfigInfo = this.callerContext.mAdResultData.adGlobalConfigInfo;
        // False without a caller context or a global config; true only when neoPageType is 1.
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void notifyStatus(AdTemplate adTemplate, RewardInfo rewardInfo) {
        if (adTemplate == null) {
            return;
        }
        // rewardInfo is dereferenced here, so it must not be null. The passed object itself
        // becomes the stored status.
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 234), oOOOoOOO.oOOOoOOO(new byte[]{}, 6) + rewardInfo.toJson().toString());
        this.status = rewardInfo;
        // reported makes the verify callback and the log report fire once per reset, even if
        // VERIFIED is notified repeatedly.
        if (this.status.rewardStatus == RewardInfo.STATUS_VERIFIED && !this.reported) {
            this.reported = true;
            RewardCallbacks.notifyExtraRewardVerify(this.status, RewardListenerHolder.getListener(adTemplate.getUniqueId()));
            AdLogReporter.reportExtraReward(adTemplate, isNeoScan());
        }
        // Drop handlers that have been collected, notify the rest
        for (WeakReference<RewardJsHandler> weakReference : this.listeners) {
            if (weakReference.get() == null) {
                this.listeners.remove(weakReference);
            } else {
                // getStatus re-enters this object's lock, which Java allows. Every live handler
                // receives the same stored object.
                RewardInfo status = getStatus();
                LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 201), oOOOoOOO.oOOOoOOO(new byte[]{}, 119) + status.toJson().toString());
                weakReference.get().onStatusChanged(status);
            }
        }
    }

    public final synchronized void setStatus(AdTemplate adTemplate, int i) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 174), oOOOoOOO.oOOOoOOO(new byte[]{}, 85) + i);
        RewardPresenter rewardPresenter = this.callerContext;
        // A request to return to STATUS_NONE is dropped once the caller context reports a reward.
        // For example, with a context whose hasRewarded is true, setStatus(t, STATUS_NONE) only
        // logs. Any other value, or any value with no context, is written into the shared status
        // in place and then notified.
        if (rewardPresenter == null || !rewardPresenter.hasRewarded() || i != RewardInfo.STATUS_NONE) {
            RewardInfo status = getInstance().getStatus();
            status.setRewardStatus(i);
            getInstance().notifyStatus(adTemplate, status);
        } else {
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 38), oOOOoOOO.oOOOoOOO(new byte[]{}, 51));
        }
    }

    @NonNull
    public final synchronized RewardInfo getStatus() {
        if (this.status == null) {
            RewardInfo createDefaultStatus = RewardCallbacks.createDefaultStatus();
            this.status = createDefaultStatus;
            // The default is forced to status 0 regardless of what the constructor argument set.
            createDefaultStatus.rewardStatus = 0;
        }
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 242), lerq.oOOOoOOO(new byte[]{}, 70) + this.status.rewardStatus);
        return this.status;
    }

    public final synchronized void reset() {
        // Listeners are kept, so handlers added before reset still receive later updates.
        this.status = null;
        this.started = false;
        this.reported = false;
        this.callerContext = null;
    }

    public final void notifyContext(Context context) {
        boolean isStatusSet = isStatusSet();
        StringBuilder sb = new StringBuilder();
        sb.append(lerq.oOOOoOOO(new byte[]{}, 41));
        sb.append(isStatusSet);
        sb.append(lerq.oOOOoOOO(new byte[]{}, 172));
        sb.append(this.started);
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 238), sb.toString());
        // isStatusSet takes the lock, while started is a volatile flag checked and set here; the
        // toast appears once per reset, after the status is verified.
        if (!this.started && isStatusSet) {
            this.started = true;
            AppUtils.showToast(context, oOOOoOOO.oOOOoOOO(new byte[]{}, 24));
        }
    }

    public final void setCallerContext(RewardPresenter rewardPresenter) {
        this.callerContext = rewardPresenter;
    }

    public final void addListener(RewardJsHandler rewardJsHandler) {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 21), oOOOoOOO.oOOOoOOO(new byte[]{}, 131) + rewardJsHandler);
        // Null is ignored. The same handler added twice gets two entries and is notified twice.
        if (rewardJsHandler != null) {
            this.listeners.add(new WeakReference<>(rewardJsHandler));
        }
    }
}
