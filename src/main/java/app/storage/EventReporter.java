/*
 * Passes each event type and parameter map through unchanged to
 * EventReporter2.trackEventWithParams.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public class EventReporter {

    public static void report(Context context, String eventType, HashMap<String,String> hashMap) {
        EventReporter2.trackEventWithParams(context,eventType,hashMap);
    }
}
