/*
 * Callback that receives either a status code with a message or an error string.
 */
package app.net.callback;

/**
 * 带详情的状态回调。
 */
public interface StatusCallback {

    void onStatus(int code, String message);
    void onError(String error);
}
