/*
 * Callback interface for page views, named events with string arguments, and integer progress,
 * error and status reports.
 */
package app.deeplink;

import java.util.Map;

public interface EventTracker {


    void trackPage(String pageName);


    void trackEvent(String eventId, Map<String, String> args);

    void onProgress(int progress);

    void onError(int code);

    void onStatus(int status);


}
