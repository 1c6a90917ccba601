/*
 * initialize stores the boolean that KsAdSDK.init returns in a static flag other code can read.
 */
package kuaishou.ad.agent.impl;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;

/** Starts the Kuaishou SDK with the app id of the ad source; the adapter loads ads only once it has started. */
public class KsSdkInitializer {
    /** True once the SDK has started. */
    public static boolean started;

    public static void initialize(Application application, String appId) {
        // A later call overwrites the flag, so a failed second init sets it back to false.
        started = KsAdSDK.init(application, appId);
    }
}
