/*
 * PlatformManager calls every registered instance, in registration order, when it dispatches a
 * mini program or app launch result.
 */
package app.sdk.platform;

/**
 * Told the result of launching a mini program ({@link #onEvent}) or an app ({@link #onDetailedEvent}).
 */
public interface MiniProgramCallback {

    void onEvent(int type, String key, String param);

    /**
     * report event.
     */
    void onDetailedEvent(String postTypeDetail, int level, String key, String param);
}
