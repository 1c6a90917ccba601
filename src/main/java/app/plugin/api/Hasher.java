/*
 * Contract that holds a ValidityCheck user info object and takes a DetailCallback.
 */
package app.plugin.api;

import app.net.callback.ValidityCheck;
import app.net.callback.DetailCallback;

public interface Hasher {
    void setDetailCallback(DetailCallback callback);
    ValidityCheck getUserInfo();
    void setUserInfo(ValidityCheck userInfo);
}
