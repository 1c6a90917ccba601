package app.event;

import java.util.HashMap;

/** Callbacks of the event counters (Tracker). */
public final class EventCallbacks {
    private EventCallbacks() {
    }

    /** Told of each counted event with its parameters. */
    public interface Listener {
        void onEvent(String key, HashMap<String, String> data);
    }
}
