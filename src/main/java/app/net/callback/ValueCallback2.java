/*
 * Generic callback that delivers either a typed value or an error string.
 */
package app.net.callback;

public interface ValueCallback2<T> {
    void onValue(T value);
    void onError(String error);
}
