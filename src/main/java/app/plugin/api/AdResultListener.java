/*
 * Contract for receiving ad results through a supplied ResultCallback.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.ResultCallback;

public interface AdResultListener {
    void onAdResult(ResultCallback callback);
}
