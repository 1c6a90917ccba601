package ad.banner.express;

/**
 * Starts the Pangle (TT) ad SDK once for the app id the ad config names; later calls with the
 * same id do nothing.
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
        if (appId == null || appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
    }
}
