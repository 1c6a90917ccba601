/*
 * Callback for a status code, a three-string result, and completion.
 */
package app.net.callback;

/**
 * 通用任务回调。
 */
public interface TaskCallback {
    void onStatus(int code);
    void onResult(String result1, String result2, String result3);
    void onDone();
}
