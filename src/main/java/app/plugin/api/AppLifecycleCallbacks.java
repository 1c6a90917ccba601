/*
 * Lifecycle contract for a module that follows application create and attach, activity creation
 * through destruction, activity results and new intents, and reports state changes through a
 * StateCallback.
 */
package app.plugin.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.core.sdk.base.plugin.callback.account.StateCallback;

public interface AppLifecycleCallbacks {
    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void setCallback(StateCallback callback);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onReady();

    void onActivityDestroyed(Activity activity);

    void onTerminate();

    void onApplicationCreate(Application application);

    /**
     * @param activity 当前Activity
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Mirrors Activity.onNewIntent and hands over the activity together with its new intent.
     */
    void onNewIntent(Activity activity, Intent intent);

    void onAttach(Application application, Context context);
}
