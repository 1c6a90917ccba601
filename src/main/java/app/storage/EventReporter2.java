/*
 * A static pass-through that hands the context, event type and parameter map unchanged to the
 * dispatcher's shared instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

import app.sdk.analytics.EventDispatcher;

/** Hands app events with their parameters to the analytics dispatcher. */
public class EventReporter2 {

    public static void trackEventWithParams(Context context, String eventType, HashMap<String, String> params) {
        EventDispatcher.getInstance().event(context, eventType, params);
    }
}
