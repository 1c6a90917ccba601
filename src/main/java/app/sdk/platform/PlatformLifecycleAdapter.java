/*
 * Routes plugin lifecycle callbacks to the PlatformManager singleton and keeps no state. init
 * ignores the given context and calls the manager's no-argument init; the two application-level
 * hooks do nothing, while each of the four activity callbacks goes to the matching activityOn
 * method.
 */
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
        // Obtains and discards the manager so it is in hand before init and the activity callbacks
        // use it.
        PlatformManager.getInstance();
    }

    @Override
    public void init(Context baseApp) {
        PlatformManager.getInstance().init();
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
        PlatformManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PlatformManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PlatformManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PlatformManager.getInstance().activityOnDestroy(activity);
    }
}
