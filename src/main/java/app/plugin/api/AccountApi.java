/*
 * An account plug-in's contract: it fetches a task through an AccountTaskCallback, keeps a
 * replaceable ValidityCheck as user info, gives a token and takes a FailCallback.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.account.AccountTaskCallback;
import app.net.callback.FailCallback;
import app.net.callback.ValidityCheck;

public interface AccountApi {
    void fetchTask(AccountTaskCallback callback);
    ValidityCheck getUserInfo();
    String getToken();
    void setFailCallback(FailCallback callback);
    void setUserInfo(ValidityCheck userInfo);
}
