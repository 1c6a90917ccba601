package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import app.lifecycle2.AppManager;

/**
 * The ad layer's view of the activity stack that AppManager's ActivityTracker keeps
 * (registered by AppManager.init at start).
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return AppManager.Companion.getTopActivity();
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    public Context getContext() {
        return AppManager.Companion.requireApplication();
    }
}
