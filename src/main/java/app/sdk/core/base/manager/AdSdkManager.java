package app.sdk.core.base.manager;

import android.content.Context;

import app.common.util.AppContextHolder;

/** The SDK layer's handle on the running app: the application context the platform code works in. */
public final class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getContext();
    }
}
