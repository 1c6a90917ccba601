/*
 * Callback that reports the outcome of an operation as a success flag plus a message.
 */
package ad.core.slot;

/**
 * 结果回调接口。
 */
public interface AdResultListener {
    void onResult(boolean success, String message);
}
