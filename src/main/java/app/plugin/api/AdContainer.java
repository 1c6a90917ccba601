/*
 * Contract for a component that keeps a list of string ids, looks up counts and status by name and
 * value pairs, forwards events and errors, opens or dispatches items, renders into a FrameLayout
 * and builds a JSON payload.
 */
package app.plugin.api;

import android.app.Activity;
import android.widget.FrameLayout;

import app.net.callback.TaskCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public interface AdContainer {
    int indexOf(String suuid);
    boolean contains(String suuid);
    boolean check(boolean enabled, String name, String value);
    void clear();
    public int getCount(String name, String value);
    void addAll(List<String> list);
    int getStatus(String name, String value);
    void sendEvent(int eventType, String eventName, String data);
    /**
     * The activity arrives through a WeakReference, so an implementation that keeps only this
     * reference does not keep the activity alive.
     */
    void openActivity(WeakReference<Activity> activityRef, int itemId, String action, String pkgName);
    void dispatch(TaskCallback callback, int itemId, String action, String pkgName);
    boolean isReady();
    void show();
    void reportError(int action, String message);
    void attachTo(FrameLayout container);
    JSONObject buildPayload(String type, boolean force);
}
