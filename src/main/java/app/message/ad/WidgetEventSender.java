/*
 * Hands each widget event and its parameters straight to the shared EventDispatcher. instance is a
 * public, non-final static, so callers can replace it.
 */
package app.message.ad;

import android.content.Context;

import java.util.HashMap;

import app.sdk.analytics.EventDispatcher;

/** Sends the widget events to the app's analytics. */
public class WidgetEventSender {
    public static WidgetEventSender instance = new WidgetEventSender();

    public void track(Context context, String eventId, HashMap<String, String> params) {
        EventDispatcher.getInstance().event(context, eventId, params);
    }
}
