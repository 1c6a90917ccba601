/*
 * Lifecycle contract for a configuration module that covers application create and attach, some
 * activity events and termination, and reports through an InitCallback.
 */
package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.core.sdk.base.plugin.callback.InitCallback;

public interface ConfigModule {
    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onTerminate();

    void setInitCallback(InitCallback callback);

    void onApplicationCreate(Application application);

    void onAttach(Application application, Context context);
}
