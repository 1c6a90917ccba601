/*
 * Relays plugin lifecycle callbacks to the AdSdkManager singleton and holds no state. init drops
 * the supplied context and calls the manager's no-argument init, and activity destruction is not
 * forwarded.
 */
package app.sdk.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;
import analytics.report.net.config.AdSdkManager;

import app.plugin.api.SdkLifecycleListener;

@ServiceImpl
public class PluginManagerLifecycleAdapter implements SdkLifecycleListener {

    @Override
    public void onReady() {
        // Obtains the manager and discards it so the singleton exists before the other callbacks
        // use it.
        AdSdkManager.getInstance();
    }

    @Override
    public void init(Context baseApp) {
        AdSdkManager.getInstance().init();
    }

    @Override
    public void onApplicationCreated(Application app) {
        AdSdkManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context context) {
        AdSdkManager.getInstance().applicationAttachBaseContext(app, context);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdSdkManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdSdkManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdSdkManager.getInstance().activityOnResume(activity);
    }

    /**
     * Empty body, so destroyed activities never reach AdSdkManager through this adapter.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
