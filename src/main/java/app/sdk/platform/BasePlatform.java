/*
 * Base type for a login and payment platform integration: subclasses must supply login, user info,
 * permission, payment, receipt, logout and state checks, each reporting back through a
 * ResultListener, plus two PlatformResult accessors. Activity and configuration hooks, parameter
 * updates, refresh, submit, data and action requests default to doing nothing, so a subclass
 * overrides only what its platform needs. The only shared state it reads is the context held by
 * ContextHolder, used for toasts.
 */
package app.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import app.plugin.core.ContextHolder;

/**
 * Basic pattern of Platform.
 */
public abstract class BasePlatform {

    public abstract void requestLogin(HashMap<String, String> params, ResultListener listener);

    public abstract int getType();

    public abstract void requestUserInfo(ResultListener listener);

    public abstract void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void requestPermission(int code, String[] permissions, String title, String message, ResultListener listener);

    public abstract void requestPayment(ResultListener listener, int type);

    public abstract void requestReceipt(ResultListener listener);

    public void setUserProperty(String key, String value) {

    }

    public abstract void logout();

    public abstract boolean isInitialized();


    public abstract boolean isAvailable();

    public abstract boolean isLoggedIn();

    public void updateParams(HashMap<String, String> params) {

    }

    public void requestRefresh(HashMap<String, String> params, ResultListener listener) {

    }

    public void resetState() {
    }


    /**
     * Default returns null, so callers must check for null before reading extra parameters.
     */
    public HashMap<String, String> getExtraParams() {
        return null;
    }

    public void requestSubmit(HashMap<String, String> idAsStr, ResultListener listener) {
    }

    public void requestData(String access, String level, ResultListener listener) {

    }


    /**
     * Uses the context from ContextHolder rather than an activity, and Toast.makeText needs a
     * thread with a Looper, usually the main thread.
     */
    public void showToast(String msg) {
        Toast.makeText(ContextHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onCreateHook(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    public void onActivitySaveState(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Default neither runs nor schedules the runnable; a subclass must override this for the work
     * to happen at all.
     */
    public void runInBackground(Context context, Runnable runnable) {

    }

    public void onConfigChanged(Activity context, Configuration newConfig) {

    }


    public abstract PlatformResult getDataHolder();

    public abstract PlatformResult getUserData();

    public void fillCustomParams(HashMap<String, String> params) {
    }


    public void requestAction(int action, ResultListener listener) {
    }


    /**
     * Default null means no channel, so callers must handle a null result.
     */
    public String getChannel() {
        return null;
    }

    /**
     * Returns a boxed Boolean, false unless a subclass overrides it.
     */
    public Boolean isDebugEnabled() {
        return false;
    }


}
