/*
 * Callback for a result of three strings, or a status code with a message.
 */
package app.net.callback;

public interface DetailCallback {
    void onResult(String msg, String tra, String prize);

    void onStatus(int status, String msg);
}
