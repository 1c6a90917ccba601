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
        AnalyticsManager.getInstance();
    }

    @Override
    public void onApplicationCreated(Application app) {
        AnalyticsManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(app, context);
    }

    @Override
    public void event(Context context, String key, HashMap<String, String> param) {
        AnalyticsManager.getInstance().event(context, key, param);
    }

    @Override
    public void realTimeUpload(String key, HashMap<String, Object> param) {
        AnalyticsManager.getInstance().realTimeUpload(key, param);
    }

    @Override
    public void crashUpload(String key, HashMap<String, Object> param) {
        AnalyticsManager.getInstance().crashUpload(key, param);
    }

    @Override
    public void init(Context mContext) {
        AnalyticsManager.getInstance().init(mContext);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }
}
