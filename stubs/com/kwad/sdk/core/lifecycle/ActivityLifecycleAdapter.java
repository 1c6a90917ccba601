// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter (SDK not served): only the members the
// tree's Kuaishou code uses; it watches no activity.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

public class ActivityLifecycleAdapter implements LifecycleListener<Activity> {
    @Override
    public void onDestroyed(Object target) { }

    public void onActivityDestroyed(Activity activity) { }

    public void onHostCreated(Object host, android.os.Bundle savedInstanceState) { }

    public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) { }
}
