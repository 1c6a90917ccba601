// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.appstatus.AppStatusUtil (SDK not served): the app's foreground state and
// the listeners of its changes. The stand-in watches no activity, so it keeps the listeners, tells them nothing and reports
// the app in the foreground.
package com.kwad.sdk.core.appstatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStatusUtil {
    private static final List<BackgroundListener> listeners = new CopyOnWriteArrayList<>();

    public static void init() {
    }

    public static void addListener(BackgroundListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(BackgroundListener listener) {
        listeners.remove(listener);
    }

    public static boolean isAppOnForeground() {
        return true;
    }
}
