/*
 * Lifecycle contract for an ad module, with hooks for context setup, application create and
 * attach, activity creation through destruction, readiness and termination.
 */
package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AdModule {
    void init(Context context);

    void onApplicationCreate(Application application);

    void onAttach(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onReady();

    void onActivityDestroyed(Activity activity);

    void onTerminate();
}
