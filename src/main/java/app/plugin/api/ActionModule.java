package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface ActionModule {
    void init(Context context);

    void onApplicationCreate(Application application);

    void onAttach(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    /**
     * @param eventName 事件名称
     * @param params 事件参数
     */
    void trackEvent(String eventName, HashMap<String, Object> params);

    void onActivityResumed(Activity activity);

    /**
     * @param context 上下文
     * @param eventName 事件名称
     * @param params 事件参数
     */
    void trackWithProps(Context context, String eventName, HashMap<String, String> params);

    void onActivityDestroyed(Activity activity);

    /**
     * @param eventName 事件名称
     * @param params 事件参数
     */
    void trackEventMap(String eventName, HashMap<String, Object> params);

    void onTerminate();
}
