package ooO0Oo0o.sdk.core.runtime.app;

import android.app.Application;

import app.lifecycle2.AppManager;

/**
 * The SDK runtime as RemoteConfig and EventReporter reach it: the application the app
 * started with, and whether the native part has reported ready (it is not in this build,
 * so it never does and RemoteConfig answers "").
 */
public final class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private AdSdkManager() {
    }

    public static AdSdkManager getSdkInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppManager.Companion.requireApplication();
    }

    public boolean isNativeReady() {
        return false;
    }
}
