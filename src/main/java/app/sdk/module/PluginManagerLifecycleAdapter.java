package app.sdk.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;
import com.payment.channel.PluginManager2;

import app.plugin.api.SdkLifecycleListener;

@ServiceImpl
public class PluginManagerLifecycleAdapter implements SdkLifecycleListener {

    @Override
    public void onReady() {
        PluginManager2.getInstance();
    }

    @Override
    public void init(Context baseApp) {
        PluginManager2.getInstance().init();
    }

    @Override
    public void onApplicationCreated(Application app) {
        PluginManager2.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context context) {
        PluginManager2.getInstance().applicationAttachBaseContext(app);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PluginManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginManager2.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PluginManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
