/*
 * Lazily creates one shared instance and records the last non-null app id given to initSdk. Both
 * methods are synchronized, so concurrent callers see a single instance and a single id.
 */
package ad.banner.express;

/**
 * The app id the Pangle (TT) ad SDK is started for, taken once per id; a repeat call with the
 * same id does nothing. The SDK's own start call is not in the tree (the stand-in needs none).
 */
public class AdSdkInitializer {
    private static AdSdkInitializer instance;
    private String appId;

    public static synchronized AdSdkInitializer getInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer();
        }
        return instance;
    }

    public synchronized void initSdk(String appId) {
        // A null id is ignored, so a stored id is never cleared. A repeat of the current id
        // returns early.
        if (appId == null || appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
    }
}
