/*
 * Cannot be instantiated; the listener is a plain public static field, so each assignment replaces
 * the previous one and reads and writes are unsynchronized.
 */
package ads.mediation.common.core.manager;

import android.content.Context;

import java.util.HashMap;

/** Mediation-level hook: the listener that receives ad statistics events (null when none is set). */
public final class AdStatsHook {
    public static EventListener eventListener;

    private AdStatsHook() {
    }

    public interface EventListener {
        void onEvent(Context context, String eventId, HashMap data);
    }
}
