package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The lifecycle an SDK module (@ServiceImpl) is handed: the members its implementers use. */
public interface LifecycleCallbacks {

    void onReady();

    void init(Context context);

    void onApplicationCreated(Application application);

    void onApplicationAttachBaseContext(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
