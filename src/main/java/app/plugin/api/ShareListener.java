/*
 * Contract for reporting share outcomes through a supplied OnSuccessCallback.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.OnSuccessCallback;

public interface ShareListener {
    void onShare(OnSuccessCallback callback);
}
