/*
 * Contract that stores and returns a ValidityCheck user info object and takes an
 * AccountProgressListener.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.account.AccountProgressListener;
import app.net.callback.ValidityCheck;

public interface UserStore {
    ValidityCheck getUserInfo();
    void setUserInfo(ValidityCheck userInfo);
    void setProgressListener(AccountProgressListener adCallback);
}
