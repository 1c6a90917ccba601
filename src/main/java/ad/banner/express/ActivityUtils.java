/*
 * Returns the activity held by AdController, falling back to AdSdkManager's current activity when
 * that is null; the result can still be null.
 */
package ad.banner.express;

import android.app.Activity;

import ad.core.slot.AdController;
import analytics.report.net.config.AdSdkManager;

public class ActivityUtils {
    public static Activity getActivity() {
        Activity activity = AdController.getInstance().getActivity();
        if (activity == null) {
            activity = AdSdkManager.getSdkInstance().getCurrentActivity();
        }
        return activity;
    }
}
