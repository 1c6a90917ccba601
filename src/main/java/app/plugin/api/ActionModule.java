package app.plugin.api;

import android.content.Context;

import java.util.HashMap;

/** The analytics module: the SDK lifecycle plus the events it forwards. */
public interface ActionModule extends LifecycleCallbacks {
    /**
     * @param context 上下文
     * @param key 事件名称
     * @param param 事件参数
     */
    void event(Context context, String key, HashMap<String, String> param);

    /**
     * @param key 事件名称
     * @param param 事件参数
     */
    void realTimeUpload(String key, HashMap<String, Object> param);

    /**
     * @param key 事件名称
     * @param param 事件参数
     */
    void crashUpload(String key, HashMap<String, Object> param);
}
