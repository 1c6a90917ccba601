/*
 * Contract that stores and returns a ValidityCheck user info object and takes a PageCallback.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.account.PageCallback;
import app.net.callback.ValidityCheck;

public interface PageListViewModel {
    void setPageCallback(PageCallback callback);
    ValidityCheck getUserInfo();
    void setUserInfo(ValidityCheck userInfo);
}
