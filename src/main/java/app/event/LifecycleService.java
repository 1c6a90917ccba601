/*
 * Adapts the AdModule plugin interface to the ad SDK manager by forwarding each init, application
 * and activity callback unchanged to the AdSdkManager singleton. This class keeps no state of its
 * own, so call order is whatever the host dispatches.
 */
package app.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.plugin.api.AdModule;

@ServiceImpl
public class LifecycleService implements AdModule {
    @Override // app.plugin.api.AdModule
    public void init(Context context) {
        // The passed Context is ignored; the manager's init takes no arguments.
        AdSdkManager.getInstance().init();
    }

    @Override // app.plugin.api.AdModule
    public void applicationOnCreate(Application application) {
        AdSdkManager.getInstance().applicationOnCreate(application);
    }

    @Override // app.plugin.api.AdModule
    public void applicationAttachBaseContext(Application application, Context base) {
        // Passes both the Application and its base Context through. attachBaseContext runs before
        // Application.onCreate, so the manager sees this call before applicationOnCreate.
        AdSdkManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override // app.plugin.api.AdModule
    public void activityOnCreate(Activity activity) {
        AdSdkManager.getInstance().activityOnCreate(activity);
    }

    @Override // app.plugin.api.AdModule
    public void activityOnResume(Activity activity) {
        AdSdkManager.getInstance().activityOnResume(activity);
    }

    @Override // app.plugin.api.AdModule
    public void activityOnPause(Activity activity) {
        AdSdkManager.getInstance().activityOnPause(activity);
    }

    @Override // app.plugin.api.AdModule
    public void activityOnDestroy(Activity activity) {
        AdSdkManager.getInstance().activityOnDestroy(activity);
    }

    @Override // app.plugin.api.AdModule
    public void prepare() {
        // Only makes sure the manager instance exists.
        AdSdkManager.getInstance();
    }
}
