/*
 * One shared instance keeps a start marker and two listener sets. startSafely sets the marker and
 * notifies the start listeners, and addListener notifies late listeners at once. reportEvent
 * copies the event listeners under the lock, then calls each with every parameter pair.
 */
package app.sdk.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.feed.sources.ErrorCallback;
import app.feed.sources.PairCallback;

/**
 * The SDK hub behind StatsManager (worked out from its callers, StatsManager and SolarEngineTracker):
 * the start runs once and tells each start listener its outcome (an empty text: no error; a listener
 * that comes later hears it at once); each reported event's parameters go to the event listeners
 * as (name, value) pairs.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    /**
     * Copy-on-write, so startSafely loops over a snapshot and adding a listener meanwhile cannot
     * break the loop.
     */
    private final List<ErrorCallback> startListeners = new CopyOnWriteArrayList<>();
    private final Map<String, PairCallback> eventListeners = new HashMap<>();
    /**
     * Null means not started; afterward it holds the empty text, and the null check in startSafely
     * makes later calls return at once.
     */
    private volatile String startError;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void startSafely() {
        if (startError != null) {
            return;
        }
        startError = "";
        for (ErrorCallback listener : startListeners) {
            listener.onError(startError);
        }
    }

    public void addListener(ErrorCallback listener) {
        startListeners.add(listener);
        if (startError != null) {
            listener.onError(startError);
        }
    }

    public synchronized void handleRequest(String key, PairCallback listener) {
        // A second listener registered under the same key replaces the first.
        eventListeners.put(key, listener);
    }

    public void reportEvent(String category, HashMap<String, String> params) {
        PairCallback[] listeners;
        synchronized (this) {
            // Copied under the lock so the callbacks run without holding it.
            listeners = eventListeners.values().toArray(new PairCallback[0]);
        }
        if (params == null) {
            return;
        }
        // Two parameters and three listeners make six calls, ordered by the HashMap's iteration;
        // category is not passed on.
        for (Map.Entry<String, String> param : params.entrySet()) {
            for (PairCallback listener : listeners) {
                listener.accept(param.getKey(), param.getValue());
            }
        }
    }
}
