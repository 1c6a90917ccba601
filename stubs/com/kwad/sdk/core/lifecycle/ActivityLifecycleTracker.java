// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleTracker {
    public static android.app.Application getInstance() { return null; }
    public android.app.Activity getCurrentActivity() { return null; }
}
