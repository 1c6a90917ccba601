package analytics.report.net.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.core.slot.AdManager;
import app.config2.RemoteConfig;
import app.config2.XmlStringMap;
import app.sdk.common.net.config.AdStatus;
import app.lifecycle.ActivityTracker;

/**
 * The ad SDK core as the app's start-up (SdkBootstrap) and the network adapters see it: it keeps
 * the application and the screen ads show on, and hands the app's lifecycle on to the ad core
 * (ad.core.slot.AdManager).
 */
public final class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean sdkDebug;
    private boolean logEnabled;
    private boolean initialized;
    private final List<StatusCallback> statusCallbacks = new CopyOnWriteArrayList<>();
    private XmlStringMap primaryRecord;
    private RemoteConfig adData;
    private final List<Map.Entry<String, HashMap<String, String>>> keyEvents = new ArrayList<>();

    private AdSdkManager() {
    }

    public static AdSdkManager getSdkInstance() {
        return INSTANCE;
    }

    /** The same manager, as the platform and analytics code reach it. */
    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application app, Context context) {
        application = app;
        AdManager.getManager().applicationAttachBaseContext(app, context);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        AdManager.getManager().applicationOnCreate(app);
    }

    public void init() {
        initialized = true;
        AdManager.getManager().loadAdConfig();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Ready once the start-up has initialised it. */
    public boolean isSdkReady() {
        return initialized;
    }

    public void activityOnCreate(Activity activity) {
        setCurrentActivity(activity);
        AdManager.getManager().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        setCurrentActivity(activity);
        AdManager.getManager().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager.getManager().activityOnPause(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The screen ads show on: the last one resumed, else the top of the app's stack. */
    public Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        return activity != null ? activity : ActivityTracker.getInstance().getActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Application getApplication() {
        if (application == null) {
            application = (Application) ActivityTracker.getInstance().getContext().getApplicationContext();
        }
        return application;
    }

    public Context getContext() {
        return getApplication();
    }

    public void setSdkDebug(boolean debug) {
        sdkDebug = debug;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Told when the SDK's configuration changes state (e.g. loaded from the server). */
    public interface StatusCallback {
        void onStatusChanged(ConfigSource source, AdStatus status);
    }

    public void addCallbackListener(StatusCallback callback) {
        statusCallbacks.add(callback);
    }

    /** The start-up module's name for {@link #addCallbackListener}. */
    public void addStatusListener(StatusCallback callback) {
        addCallbackListener(callback);
    }

    /** The configuration record the SDK holds, or null when none has been handed to it. */
    public XmlStringMap getPrimaryRecord() {
        return primaryRecord;
    }

    /** The ad configuration the SDK holds, or null when none has been handed to it. */
    public RemoteConfig getAdData() {
        return adData;
    }

    /** Receives the key behaviour events the analytics layer reports for the ad side; keeps them in order. */
    public synchronized void keyBehaviorEvent(String key, HashMap<String, String> events) {
        keyEvents.add(new java.util.AbstractMap.SimpleEntry<>(key, events));
    }

    /** An attribution result handed to the SDK (channel and its value; SolarEngineTracker's buy channel): kept as a key event. */
    public synchronized void reportEvent(String channel, String value, int type) {
        HashMap<String, String> values = new HashMap<>();
        values.put(channel, value);
        keyEvents.add(new java.util.AbstractMap.SimpleEntry<>(channel, values));
    }

    public synchronized List<Map.Entry<String, HashMap<String, String>>> getKeyEvents() {
        return new ArrayList<>(keyEvents);
    }

    // The ad service's (TransferServiceImpl) three SDK calls, as their names tell.
    /** Drops the configuration records handed to the SDK. */
    public void resetState() {
        primaryRecord = null;
        adData = null;
    }

    /** Nothing to do. */
    public void onSdkNoop() {
    }

    /** Forgets the key behaviour events recorded so far. */
    public synchronized void clearUserData() {
        keyEvents.clear();
    }
}
