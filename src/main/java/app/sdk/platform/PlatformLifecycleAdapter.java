package app.sdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.plugin.api.LifecycleCallbacks;

@ServiceImpl
public class PlatformLifecycleAdapter implements LifecycleCallbacks {
    @Override
    public void onReady() {
        AppHolder.getInstance();
    }

    @Override
    public void init(Context baseApp) {
        AppHolder.getInstance().init();
    }

    @Override
    public void onApplicationCreated(Application app) {
        // No action needed.
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context context) {
        // No action needed.
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AppHolder.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppHolder.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppHolder.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppHolder.getInstance().activityOnDestroy(activity);
    }
}
