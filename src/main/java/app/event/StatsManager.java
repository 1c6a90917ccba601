/*
 * Acts as a process-wide statistics hub reached through shared(). The event, init and
 * listener-registration calls forward to the SdkManager singleton. pauseAll, resumeAll, stopAll
 * and flushPending fan out to every StatsSession in the sessions map. Event callbacks sit in a map
 * keyed by an integer, and the log level is written to MMKV storage rather than held in a field.
 */
package app.event;

import android.app.Activity;
import android.text.TextUtils;

import app.config2.PromoConfig;
import app.core.singleton.Singleton;
import app.crypto.StringDecoder;
import app.feed.sources.ErrorCallback;
import app.feed.sources.PairCallback;
import app.sdk.core.SdkManager;
import app.storage.LogUtils;
import app.storage.MmkvStore;

import com.security.strings.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class StatsManager extends Singleton {
    /**
     * Candidate values for setLogLevel; -1 is the value named as unset.
     */
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_VERBOSE = 2;
    public Task taskListener;
    /**
     * Keyed by integer. The fan-out methods iterate in HashMap order, not insertion order, so
     * sessions are not flushed, paused or stopped in any set sequence.
     */
    private final HashMap<Integer, StatsSession> sessions = new HashMap<>();
    /**
     * Holds one callback per key, so putListener with an existing key replaces the earlier
     * callback.
     */
    private HashMap<Integer, EventCallback> listeners = new HashMap<>();

    public interface EventCallback {
        void onEvent(String str, Map<String, String> map);
    }

    public interface Task {
        void run();
    }

    public StatsManager() {
        new HashMap<>();
    }

    /**
     * Delegates to Singleton.getInstance, so all callers share one instance along with its session
     * and listener maps.
     */
    public static StatsManager shared() {
        return Singleton.getInstance(StatsManager.class);
    }

    public void event(String category, HashMap<String, String> params) {
        SdkManager.getInstance().reportEvent(category, params);
    }

    public void init() {
        SdkManager.getInstance().startSafely();
    }

    public void setTask(Task task) {
        this.taskListener = task;
    }

    public void addListener(EventCallback listener) {
        // Always uses key 0, so a second addListener replaces the first callback instead of adding
        // another.
        putListener(0, listener);
    }

    public void flushPending(Activity mainActivity) {
        // Flushes only when the activity is non-null, its local class name equals PromoConfig's
        // header text and at least one session exists. Otherwise it returns without logging or
        // flushing.
        if (mainActivity != null && TextUtils.equals(mainActivity.getLocalClassName(), PromoConfig.getInstance().getHeaderText()) && this.sessions.size() > 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 69));
            for (StatsSession session : this.sessions.values()) {
                session.flush();
            }
        }
    }

    public void addEventListener(ErrorCallback listener) {
        SdkManager.getInstance().addListener(listener);
    }

    public void attachListener(String pkg, PairCallback listener) {
        SdkManager.getInstance().handleRequest(pkg, listener);
    }

    public void pauseAll() {
        if (this.sessions.size() > 0) {
            for (StatsSession session : this.sessions.values()) {
                session.pause();
            }
        }
    }

    public void resumeAll() {
        if (this.sessions.size() > 0) {
            for (StatsSession session : this.sessions.values()) {
                session.resume();
            }
        }
    }

    public void stopAll() {
        if (this.sessions.size() > 0) {
            for (StatsSession session : this.sessions.values()) {
                session.stop();
            }
        }
    }

    public void setLogLevel(int level) {
        // Stored under a fixed MMKV key, so the level persists beyond this object. Nothing here
        // checks that it is one of the LEVEL constants.
        MmkvStore.putInt2(StringCipher.decode(new byte[]{}, 52), level);
    }

    public void putListener(int level, EventCallback listener) {
        this.listeners.put(Integer.valueOf(level), listener);
    }
}
