package app.sdk.callback;

/**
 * Status callback.
 */
public interface StatusCallback {

    /**
     * Status callback.
     *
     * @param success      Whether the status is valid.
     * @param loginResult  Further information.
     */
    void onStatus(boolean success, String loginResult);
}
