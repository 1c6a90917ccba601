/*
 * Contract for delivering login outcomes through a supplied LoginCallback.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.LoginCallback;

public interface LoginListener {
    void onLogin(LoginCallback result);
}
