/*
 * Receives a named analytics event together with its string data.
 */
package app.analytics.events;

public interface EventSink {
    void send(String eventName, String data);
}
