package app.sdk.platform;

/**
 * Callback for platform API results.
 */
public interface ResultListener {

    /**
     * Called when platform api is done.
     */
    void onResultReceived(PlatformResult result);
}
