/*
 * Holds one static EventReporter slot that other code assigns and reads; this class itself never
 * calls it and cannot be instantiated.
 */
package sdk.core.base.common.ad;

import android.content.Context;

import java.util.HashMap;

/**
 * The SDK's event reporting hook (com.talmetec.SolarEngineTracker reports its first-run events
 * through it): {@link #eventReporter} stays null until an SDK registers one, and the tracker then skips it.
 */
public final class SdkEventHook {

    public interface EventReporter {
        void sendEvent(Context context, String eventId, HashMap<String, String> params);
    }

    /**
     * Public and non-final, so any code may replace or clear the reporter at any time.
     */
    public static EventReporter eventReporter;

    private SdkEventHook() {
    }
}
