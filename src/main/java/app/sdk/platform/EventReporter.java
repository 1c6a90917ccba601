package app.sdk.platform;

/**
 * Event upload.
 */
public interface EventReporter {

    void onEvent(int type, String key, String param);

    /**
     * report event.
     */
    void onDetailedEvent(String postTypeDetail, int level, String key, String param);
}
