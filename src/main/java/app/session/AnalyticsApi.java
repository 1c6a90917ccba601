/*
 * Interface for a session and analytics service. It exposes app, user, device and session
 * identifiers, start and stop, activity pause, resume and destroy hooks, and LiveData for status
 * and login state.
 */
package app.session;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AnalyticsApi {

    String getAppId();

    String getChannel();

    String getAppKey();

    String getUserId();


    void start();

    void stop();
    void init(Context context);

    int getInitState();

    String getDeviceId();

    void setMode(int mode);



    MutableLiveData<Boolean> getStatusLiveData();

    String getSdkName();

    String getConfig();

    String getRegion();

    String getToken();

    String getAppName();

    String getOaid();

    String getSessionId(String key);

    String getPackageName();

    String getAppVersion();

    LiveData<Boolean> getLoginState();

    void setUserName(String name);
    void onPause(Activity activity);
    void onResume(Activity activity);

    void onDestroy(Activity activity);
    int getErrorCode();


    String getDescription();

    /**
     * Static helper that forwards to the given instance's getDescription and returns its result
     * unchanged.
     */
    final class Defaults {
        public static String getDescription(AnalyticsApi api) {
            return api.getDescription();
        }
    }
}
