package app.sdk.platform;

/**
 * String result callback.
 */
public interface StringCallback {

    /**
     * Data callback.
     */
    void onString(String data);
}
