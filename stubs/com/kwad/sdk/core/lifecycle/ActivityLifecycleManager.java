// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.lifecycle.ActivityLifecycleManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleManager {
    public static com.kwad.sdk.core.lifecycle.ActivityLifecycleManager getInstance() { return null; }
    public Object registerListener(Object p0) { return null; }
}
