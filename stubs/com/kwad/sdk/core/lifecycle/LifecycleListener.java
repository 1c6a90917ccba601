// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.lifecycle.LifecycleListener (SDK not served): only the members the
// tree's Kuaishou code uses; it watches no activity.
package com.kwad.sdk.core.lifecycle;

public interface LifecycleListener<T> {
    void onDestroyed(Object target);
}
