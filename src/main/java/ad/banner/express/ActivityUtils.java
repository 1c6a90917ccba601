package ad.banner.express;

import android.app.Activity;

import ad.core.slot.AdController;
import app.ui.update.context.HostContextActivity;

public class ActivityUtils {
    public static Activity getActivity() {
        Activity activity = AdController.getInstance().getActivity();
        if (activity == null) {
            activity = HostContextActivity.getInstance();
        }
        return activity;
    }
}
