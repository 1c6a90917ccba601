package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface LifecycleCallbacks {

    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onTerminate();

    void onApplicationCreate(Application application);

    void onAttach(Application application, Context context);
}
