package app.net.callback;

/**
 * 带错误码的简单回调。
 */
public interface SimpleCallback {
    /**
     * 错误回调。
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onError(int code, String message);

    /**
     * 成功回调。
     */
    void onSuccess();
}
