/*
 * Contract for a tagged, cancellable operation that is shown, reports success or failure, and
 * sends errors to an ErrorHandler.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.ErrorHandler;

public interface PrefsStore {
    void init();

    void reset();

    void cancel();

    void setErrorHandler(ErrorHandler callback);

    void setTag(String content);

    void show();

    void onSuccess(String cancel);

    void onFailed(String reason);
}
