/*
 * Contract that stores and returns a ValidityCheck user info object and takes a StatusCallback.
 */
package app.plugin.api;

import app.net.callback.StatusCallback;
import app.net.callback.ValidityCheck;

public interface PathResolver {
    void setUserInfo(ValidityCheck userInfo);
    void setStatusCallback(StatusCallback statusCallback);
    ValidityCheck getUserInfo();
   
}
