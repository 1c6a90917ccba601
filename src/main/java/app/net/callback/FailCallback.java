/*
 * Single-method callback that receives an error description as a string.
 */
package app.net.callback;

public interface FailCallback {
    void onError(String error);
}
