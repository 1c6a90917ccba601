/*
 * Reports a request's outcome: the result text with its URL, or the exception.
 */
package app.net.callback;

public interface UrlRequestCallback {

    void onSuccess(String resule, String url);

    void onFailure(Exception e);
}
