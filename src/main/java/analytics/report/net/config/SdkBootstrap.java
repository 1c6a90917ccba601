/*
 * Starts a set of optional SDK modules, held in static fields of SdkModules, and passes
 * application and activity lifecycle events to them along with the AdSdkManager instance.
 * attachApplication hands the base context to the modules. onApplicationCreate loads an activity
 * exclusion list from an asset and registers lifecycle callbacks that lead into the handle
 * methods. init stores the RequestConfig and starts the modules. Activity events are dropped until
 * init has run, and for any excluded activity; a resume that comes before init is kept and
 * replayed once init finishes. A null module field means that module is skipped.
 */
package analytics.report.net.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.guard.strings.ProtectedDecoder;
import com.app.ads.tracking.EventReporter;

import app.core.sdk.base.plugin.callback.InitCallback;
import ad.core.common.base.manager.SdkModules;
import analytics.report.net.sdk.modules.AnalyticsHub;
import app.common.util.ProcessUtils;
import app.storage.FileUtils;
import app.storage.LogUtils;
import app.message.log.LogManager;
import analytics.common.text.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkBootstrap {
    /**
     * Activity from the latest resume seen before init; each such resume overwrites it. init
     * replays it as create plus resume and then clears it.
     */
    private static Activity pendingActivity;
    /**
     * Null until init runs; read by initModulesInternal to decide whether the ad module is
     * initialized.
     */
    private static RequestConfig requestConfig;
    /**
     * Exclusion list read by loadAllowedActivities; while it is null, every activity counts as
     * allowed.
     */
    private static JSONArray allowedActivities;
    /**
     * Set once by init and never reset, so later init calls return early and the lifecycle
     * handlers start dispatching.
     */
    private static boolean sdkStarted;
    /**
     * Guard flags that make onApplicationCreate and attachApplication each run only on their first
     * call.
     */
    private static boolean appCreated;
    private static boolean attached;

    private SdkBootstrap() {
    }

    /**
     * Public entry used as the completion step of the config module's InitCallback in init; init
     * also calls the private method directly when there is no config module.
     */
    public static void initModules(Context context) {
        initModulesInternal(context);
    }

    private static void initModulesInternal(Context context) {
        // Debug is forced on here, whatever isDebugMode returned in init.
        AdSdkManager.getSdkInstance().setSdkDebug(true);
        logStartup(context);
        // The ad module is initialized only after init has stored a config with isVerifySsl true;
        // otherwise it still gets lifecycle calls but no init call.
        if (requestConfig != null && requestConfig.isVerifySsl() && SdkModules.adModule != null) {
            SdkModules.adModule.init(context);
        }
        if (SdkModules.actionModule != null) {
            SdkModules.actionModule.init(context);
        }
    }

    public static void handleResume(Activity activity) {
        // Before init there is nowhere to dispatch, so the activity is kept for replay and nothing
        // else happens; the exclusion check is also deferred until the replay.
        if (!sdkStarted) {
            pendingActivity = activity;
            return;
        }
        if (sdkStarted && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            // Dispatch order is AdSdkManager first, then host, ad, action, push, appLifecycle,
            // lifecycleCallbacks and sdkListener; handleCreate and handlePause keep the same
            // order.
            AdSdkManager.getSdkInstance().activityOnResume(activity);
            if (SdkModules.hostModule != null) {
                SdkModules.hostModule.onActivityResumed(activity);
            }
            if (SdkModules.adModule != null) {
                SdkModules.adModule.onActivityResumed(activity);
            }
            if (SdkModules.actionModule != null) {
                SdkModules.actionModule.onActivityResumed(activity);
            }
            if (SdkModules.pushModule != null) {
                SdkModules.pushModule.onActivityResumed(activity);
            }
            if (SdkModules.appLifecycle != null) {
                SdkModules.appLifecycle.onActivityResumed(activity);
            }
            if (SdkModules.lifecycleCallbacks != null) {
                SdkModules.lifecycleCallbacks.onActivityResumed(activity);
            }
            if (SdkModules.sdkListener != null) {
                SdkModules.sdkListener.onActivityResumed(activity);
            }
        }
    }

    public static void handleCreate(Activity activity) {
        // Unlike handleResume, an early create is not stored; before init it is dropped, and init
        // stands in for it by calling handleCreate on the pending activity.
        if (sdkStarted && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdSdkManager.getSdkInstance().activityOnCreate(activity);
            if (SdkModules.hostModule != null) {
                SdkModules.hostModule.onActivityCreated(activity);
            }
            if (SdkModules.adModule != null) {
                SdkModules.adModule.onActivityCreated(activity);
            }
            if (SdkModules.actionModule != null) {
                SdkModules.actionModule.onActivityCreated(activity);
            }
            if (SdkModules.pushModule != null) {
                SdkModules.pushModule.onActivityCreated(activity);
            }
            if (SdkModules.appLifecycle != null) {
                SdkModules.appLifecycle.onActivityCreated(activity);
            }
            if (SdkModules.lifecycleCallbacks != null) {
                SdkModules.lifecycleCallbacks.onActivityCreated(activity);
            }
            if (SdkModules.sdkListener != null) {
                SdkModules.sdkListener.onActivityCreated(activity);
            }
        }
    }

    public static void handlePause(Activity activity) {
        if (sdkStarted && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdSdkManager.getSdkInstance().activityOnPause(activity);
            if (SdkModules.hostModule != null) {
                SdkModules.hostModule.onActivityPaused(activity);
            }
            if (SdkModules.adModule != null) {
                SdkModules.adModule.onActivityPaused(activity);
            }
            if (SdkModules.actionModule != null) {
                SdkModules.actionModule.onActivityPaused(activity);
            }
            if (SdkModules.pushModule != null) {
                SdkModules.pushModule.onActivityPaused(activity);
            }
            if (SdkModules.appLifecycle != null) {
                SdkModules.appLifecycle.onActivityPaused(activity);
            }
            if (SdkModules.lifecycleCallbacks != null) {
                SdkModules.lifecycleCallbacks.onActivityPaused(activity);
            }
            if (SdkModules.sdkListener != null) {
                SdkModules.sdkListener.onActivityPaused(activity);
            }
        }
    }

    public static void handleDestroy(Activity activity) {
        // Destroy reaches only the host and ad modules; AdSdkManager and the other modules get no
        // destroy event here.
        if (sdkStarted && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            if (SdkModules.hostModule != null) {
                SdkModules.hostModule.onActivityDestroyed(activity);
            }
            if (SdkModules.adModule != null) {
                SdkModules.adModule.onActivityDestroyed(activity);
            }
        }
    }

    // An activity whose name contains, or is contained in, any entry of the list is excluded.
    private static boolean isActivityAllowed(String localClassName) {
        // The tag, message and log key strings in this method only affect debug logging, not the
        // result.
        String tag = ProtectedDecoder.decode(new byte[]{}, 99);
        String name = localClassName;
        String msg = tag + localClassName;

        LogUtils.logDebug(ProtectedDecoder.decode(new byte[]{}, 198), msg);

        // An empty class name or a missing list skips the loop, and the activity is allowed.
        if (!TextUtils.isEmpty(localClassName) && allowedActivities != null) {
            for (int i = 0; i < allowedActivities.length(); i++) {
                try {
                    // Both sides are lowercased, so matching ignores case. Example: name
                    // "ui.MainActivity" and entry "Main" give "ui.mainactivity" and "main"; the
                    // name contains the entry, so false is returned.
                    name = name.toLowerCase();
                    String param = allowedActivities.getString(i).toLowerCase();
                    // Skipping empty entries matters: every string contains "", so an empty entry
                    // would otherwise exclude every activity.
                    if (TextUtils.isEmpty(param)) {
                        continue;
                    }
                    if (name.contains(param) || param.contains(name)) {
                        String notAllow = StringDecoder.decode(new byte[]{}, 194);
                        String notAllow2 = StringDecoder.decode(new byte[]{}, 159);
                        LogUtils.logDebug(notAllow, notAllow2 + name);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // This point is reached when no entry matched, so the activity is allowed.
        String allowTag = ProtectedDecoder.decode(new byte[]{}, 82);
        String allowMsg = allowTag + name;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 43), allowMsg);
        return true;
    }

    private static void loadAllowedActivities(Context context) {
        String path = ProtectedDecoder.decode(new byte[]{}, 214);
        // Text of an asset file; the name of that file comes from the decoded path string.
        String content = FileUtils.readAssetText(path, context);
        try {
            JSONObject json = new JSONObject(content);
            // If the object lacks the checked key, the method returns and allowedActivities keeps
            // its old value.
            if (!json.has(StringDecoder.decode(new byte[]{}, 92))) {
                return;
            }
            allowedActivities = json.getJSONArray(ProtectedDecoder.decode(new byte[]{}, 3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void logStartup(Context context) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 42));
        // Runs on every initModulesInternal call, which happens from init directly or after the
        // config module finishes.
        EventReporter.checkInitialized();
    }

    public static void onApplicationCreate(Application application) {
        // The flag is set before any work, so a second call returns at once, even if the first one
        // is still running.
        if (appCreated) return;
        appCreated = true;
        String msg = ProtectedDecoder.decode(new byte[]{}, 67) + application;
        LogUtils.debugMessage(ProtectedDecoder.decode(new byte[]{}, 28), msg);
        AdSdkManager.getSdkInstance().applicationOnCreate(application);
        if (SdkModules.hostModule != null) {
            SdkModules.hostModule.onApplicationCreated(application);
        }
        if (SdkModules.adModule != null) {
            SdkModules.adModule.onApplicationCreate(application);
        }
        if (SdkModules.actionModule != null) {
            SdkModules.actionModule.onApplicationCreated(application);
        }
        // Level 1 is reported only from the main process; attachApplication reports level 0 in the
        // same way.
        boolean mainProcess =ProcessUtils.isMainProcess(application);
        if (mainProcess) {
            StatsReporter.reportLevel(1);
        }
        if (SdkModules.pushModule != null) {
            SdkModules.pushModule.onApplicationCreate(application);
        }
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.onApplicationCreate(application);
        }
        if (SdkModules.sdkListener != null) {
            SdkModules.sdkListener.onApplicationCreated(application);
        }
        if (SdkModules.configModule != null) {
            SdkModules.configModule.onApplicationCreate(application);
        }
        // The list is loaded before the callbacks are registered, so the first lifecycle event
        // checked against it already sees the list.
        loadAllowedActivities(application);
        // Only created, resumed, paused and destroyed are routed to the handle methods; started,
        // stopped and save-instance-state are ignored here.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                SdkBootstrap.handleCreate(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                SdkBootstrap.handleResume(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                SdkBootstrap.handlePause(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                SdkBootstrap.handleDestroy(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle out) {
            }
        });
    }

    /**
     * Forwarded without checking sdkStarted or the exclusion list.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.onNewIntent(activity, intent);
        }
    }

    /**
     * Like onNewIntent, this ignores sdkStarted and the exclusion list, going only to appLifecycle
     * and then pushModule.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.onActivityResult(activity, requestCode, resultCode, data);
        }
        if (SdkModules.pushModule != null) {
            SdkModules.pushModule.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onActivityInit(Activity activity) {
    }

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStopped(Activity activity) {
    }

    /**
     * Returns null until init has been called.
     */
    public static RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public static boolean isSdkStarted() {
        return sdkStarted;
    }

    public static void init(Context context, @NonNull RequestConfig config) {
        if (sdkStarted) {
            return;
        }
        // The config is stored and the flag set first, so the initModules call below and the
        // replayed handleCreate and handleResume both see a started SDK with a config.
        requestConfig = config;
        sdkStarted = true;
        if (config != null) {
            LogManager.getInstance().setForceLog(config.isDebugMode());
        }
        AdSdkManager.getSdkInstance().setLogEnabled(config.isDebugMode());
        // The pending activity is made current before AdSdkManager init runs.
        if (pendingActivity != null) {
            AdSdkManager.getSdkInstance().setCurrentActivity(pendingActivity);
        }
        AdSdkManager.getSdkInstance().init();
        if (SdkModules.hostModule != null) {
            SdkModules.hostModule.init(context);
        }
        // With a config module, ad and action setup waits for its InitCallback.onFinish; without
        // one it runs right away, before push and the remaining modules are initialized.
        if (SdkModules.configModule != null) {
            SdkModules.configModule.setInitCallback(new InitCallback() {
                @Override
                public void onFinish() {
                    initModules(context);
                }
            });
            SdkModules.configModule.init(context);
        } else {
            initModulesInternal(context);
        }
        if (SdkModules.pushModule != null) {
            SdkModules.pushModule.init(context);
        }
        if (SdkModules.lifecycleCallbacks != null) {
            SdkModules.lifecycleCallbacks.init(context);
        }
        if (SdkModules.sdkListener != null) {
            SdkModules.sdkListener.init(context);
        }
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.init(context);
        }
        // The replay comes after every module init, so modules get create and resume for the
        // activity that was already on screen when init was called.
        if (pendingActivity != null) {
            handleCreate(pendingActivity);
            handleResume(pendingActivity);
            pendingActivity = null;
        }
    }

    public static void attachApplication(Application application, Context context) {
        if (attached) return;
        attached = true;
        // MultiDex.install runs before any other step, so classes in secondary dex files can be
        // loaded by the module code that follows.
        MultiDex.install(context);
        AdSdkManager.getSdkInstance().applicationAttachBaseContext(application, context);
        if (AnalyticsHub.startupManager != null) AnalyticsHub.startupManager.attach(application);
        // Every module gets onReady before any module gets its attach callback below.
        dispatchAttached();
        if (SdkModules.hostModule != null) {
            SdkModules.hostModule.onApplicationAttachBaseContext(application, context);
        }
        if (SdkModules.adModule != null) {
            SdkModules.adModule.onAttach(application, context);
        }
        if (SdkModules.actionModule != null) {
            SdkModules.actionModule.onApplicationAttachBaseContext(application, context);
        }
        // Push attach and the level 0 report happen only in the main process; the other modules
        // are attached in every process.
        boolean mainProcess =ProcessUtils.isMainProcess(application);
        if (mainProcess) {
            if (SdkModules.pushModule != null) {
                SdkModules.pushModule.onAttach(application, context);
            }
            StatsReporter.reportLevel(0);
        }
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.onAttach(application, context);
        }
        if (SdkModules.sdkListener != null) {
            SdkModules.sdkListener.onApplicationAttachBaseContext(application, context);
        }
    }

    /**
     * Calls onReady in the same module order that the activity handlers use, skipping null
     * modules.
     */
    private static void dispatchAttached() {
        if (SdkModules.hostModule != null) {
            SdkModules.hostModule.onReady();
        }
        if (SdkModules.adModule != null) {
            SdkModules.adModule.onReady();
        }
        if (SdkModules.actionModule != null) {
            SdkModules.actionModule.onReady();
        }
        if (SdkModules.pushModule != null) {
            SdkModules.pushModule.onReady();
        }
        if (SdkModules.appLifecycle != null) {
            SdkModules.appLifecycle.onReady();
        }
        if (SdkModules.lifecycleCallbacks != null) {
            SdkModules.lifecycleCallbacks.onReady();
        }
        if (SdkModules.sdkListener != null) {
            SdkModules.sdkListener.onReady();
        }
    }
}
