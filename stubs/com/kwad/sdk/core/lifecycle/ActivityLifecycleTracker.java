// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleTracker {
    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    public static com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker getInstance() { return INSTANCE; }
    public android.app.Activity getCurrentActivity() { return null; }
    public android.app.Application getApplication() { return null; }
    public void removeListener(Object p0) {  }
    public void addListener(Object p0) {  }
}
