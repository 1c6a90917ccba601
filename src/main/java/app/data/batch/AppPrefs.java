/*
 * Keeps user flags and an app-open counter in the shared PrefsStore singleton, with keys produced
 * by the string decoders. The static fields mirror some values in memory. The paid and trial
 * checks always read the store.
 */
package app.data.batch;

import com.strings.crypt.util;

import java.util.concurrent.TimeUnit;

import app.cache.store.PrefsStore;
import app.session.state.SdkManager;
import app.protect.strings.codec.impl.StringDecoder;

/**
 * 应用偏好设置。用表示打开过的次数的openCount 表示是否是付费用户的isPaid ，表示是否是试用的isTrialActive
 */
public final class AppPrefs {

    /**
     * This is the single shared instance, and the private constructor prevents others from being
     * created.
     */
    public static final AppPrefs instance = new AppPrefs();

    private AppPrefs() {
    }

    /**
     * 应用的打开次数
     */
    public final int getOpenCount() {
        return PrefsStore.INSTANCE.getInt2(StringDecoder.decode(new byte[]{}, 12), 0);
    }

    /**
     * 是否是付费用户
     */
    public final boolean isPaid() {
        return PrefsStore.INSTANCE.getBoolean(util.decode(new byte[]{}, 46), false);
    }

    private static boolean enabled;

    /**
     * Sets the in-memory field first, then persists the same value.
     */
    public final void setEnabled(boolean zoomWithQuickMessage) {
        enabled = zoomWithQuickMessage;
        PrefsStore.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, 0), zoomWithQuickMessage);
    }

    private static int retryCount;

    /**
     * 距上次上报不超过一小时时，将打开次数加一
     */
    public final void recordOpen() {
        long lastReportTime = SdkManager.INSTANCE.getStoredSyncTime();
        long postDate = System.currentTimeMillis();
        // Math.abs makes the one-hour window two-sided and inclusive. With a stored sync time of
        // 10:00, a call at 10:59 or at 9:30 writes getOpenCount() + 1, while a call at
        // 11:00:00.001 writes nothing.
        if (Math.abs(postDate - lastReportTime) <= TimeUnit.HOURS.toMillis(1)) {
            PrefsStore.INSTANCE.putInt(util.decode(new byte[]{}, 72), getOpenCount() + 1);
        }
    }

    public final int getRetryCount() {
        return retryCount;
    }

    private static boolean proActive;

    /**
     * 是否是试用
     */

    public final boolean isTrialActive() {
        return PrefsStore.INSTANCE.getBoolean(util.decode(new byte[]{}, 221), false);
    }

    public final void setProActive(boolean active) {
        proActive = active;
        PrefsStore.INSTANCE.putBoolean(util.decode(new byte[]{}, 151), active);
    }


    public final void setRetryCount(int i) {
        retryCount = i;
    }

    /**
     * 试用用户或者付费用户
     */
    public final boolean isProActive() {
        // True when either stored flag is set. The paid flag is read only when the trial flag is
        // false.
        return isTrialActive() || isPaid();
    }
}
