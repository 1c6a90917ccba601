// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.app.AppStatusManager (SDK not served): keeps the listeners of app package
// changes. The stand-in watches no package broadcast, so it tells them nothing.
package com.kwad.sdk.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private final List<PackageChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void register(PackageChangeListener listener) {
        listeners.add(listener);
    }

    public void unregister(PackageChangeListener listener) {
        listeners.remove(listener);
    }
}
