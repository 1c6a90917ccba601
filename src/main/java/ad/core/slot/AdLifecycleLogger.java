/*
 * Keeps one shared logger instance that turns each reported ad step into a single debug line under
 * the ActivityState tag. Each line is the step name, a space, then a description of the ad.
 */
package ad.core.slot;

import app.storage.LogUtils;

/** Logs each step of an ad's life as the ad controller reports it. */
public final class AdLifecycleLogger {

    private static final String TAG = "ActivityState";
    private static final AdLifecycleLogger INSTANCE = new AdLifecycleLogger();

    private AdLifecycleLogger() {
    }

    public static AdLifecycleLogger getInstance() {
        return INSTANCE;
    }

    /**
     * An AdItem prints its getSummary(). Anything else goes through String.valueOf, including the
     * plain key string passed by onLoadEnd. A null item fails the instanceof test, so it logs as
     * "null" instead of throwing.
     */
    private static void log(String step, Object ad) {
        LogUtils.logDebug(TAG, step + " " + (ad instanceof AdItem ? ((AdItem) ad).getSummary() : String.valueOf(ad)));
    }

    public void onLoaded(AdItem item) {
        log("loaded", item);
    }

    public void onLoadEnd(String adKey) {
        log("load end", adKey);
    }

    public void onLoadFail(AdItem item, AdInfo2 info) {
        log("load failed", item);
    }

    public void onShow(AdItem item) {
        log("shown", item);
    }

    public void onClicked(AdItem item) {
        log("clicked", item);
    }

    public void onClosed(AdItem item) {
        log("closed", item);
    }

    public void onOpenSuccess(AdItem item) {
        log("opened", item);
    }

    public void onOpenFail(AdItem item, AdInfo2 info) {
        log("open failed", item);
    }
}
