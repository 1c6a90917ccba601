/*
 * Host module that passes each application and activity lifecycle event, with its arguments, to
 * the AdController singleton. It keeps no state of its own and fetches the singleton again on
 * every callback, so all behaviour, including how events are ordered, is decided by the
 * controller.
 */
package app.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ad.core.slot.AdController;
import app.plugin.api.HostModule;

/**
 * 广告生命周期服务。
 *
 * <p>实现 {@link HostModule} 接口，通过 {@link ServiceImpl} 注解注册。
 * 各生命周期方法委托给 {@link AdController} 的对应方法。
 */
@ServiceImpl
public class AdLifecycleService implements HostModule {
    @Override
    public void init(Context context) {
        AdController.getInstance().init();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdController.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdController.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdController.getInstance().activityOnDestory(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdController.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onReady() {
        // Only calls getInstance and discards the result. Any effect comes from that call itself.
        AdController.getInstance();
    }

    @Override
    public void onApplicationCreated(Application app) {
        AdController.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context base) {
        AdController.getInstance().applicationAttachBaseContext(app, base);
    }
}
