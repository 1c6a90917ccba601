/*
 * Bridges the plugin framework's ActionModule callbacks to the EventDispatcher singleton,
 * forwarding each one with its arguments unchanged and keeping no state of its own. Activity
 * callbacks are renamed on the way; for example, onActivityResumed arrives at the dispatcher as
 * activityOnResume.
 */
package app.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.plugin.api.ActionModule;

@ServiceImpl
public class AnalyticsServiceImpl implements ActionModule {
    @Override
    public void onReady() {
        // Fetches the dispatcher and discards it, so the singleton is obtained before any later
        // callback reaches it.
        EventDispatcher.getInstance();
    }

    @Override
    public void onApplicationCreated(Application app) {
        EventDispatcher.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context context) {
        // Both the application and its base context are passed through; this class makes no choice
        // about which one the dispatcher uses.
        EventDispatcher.getInstance().applicationAttachBaseContext(app, context);
    }

    @Override
    public void event(Context context, String key, HashMap<String, String> param) {
        // Only the map-based event form is exposed here, and the key and map reach the dispatcher
        // as given.
        EventDispatcher.getInstance().event(context, key, param);
    }

    @Override
    public void realTimeUpload(String key, HashMap<String, Object> param) {
        EventDispatcher.getInstance().realTimeUpload(key, param);
    }

    @Override
    public void crashUpload(String key, HashMap<String, Object> param) {
        EventDispatcher.getInstance().crashUpload(key, param);
    }

    @Override
    public void init(Context mContext) {
        EventDispatcher.getInstance().init(mContext);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        EventDispatcher.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventDispatcher.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventDispatcher.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EventDispatcher.getInstance().activityOnDestroy(activity);
    }
}
