/*
 * Screen helpers the ad screens reach through one shared instance. They pick the requested
 * orientation from the system configuration, make windows full screen, read named settings from
 * ConfigManager, open links in a browser and build an icon view for splash frames. No state is
 * kept between calls, so the methods can run in any order.
 */
package app.config2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.config.ConfigManager;

/**
 * Screen settings the ad and keep-alive screens share: the orientation the app runs in
 * (0 = landscape, 1 = portrait, as ActivityInfo's SCREEN_ORIENTATION_* values) and full-screen windows.
 */
public final class PromoConfig {

    private static final PromoConfig INSTANCE = new PromoConfig();

    public static PromoConfig getInstance() {
        return INSTANCE;
    }

    /** Requested orientation for the ad windows: follows the device's current orientation. */
    public int getOrientation() {
        // Reads the system-wide configuration rather than an activity's, so no context is needed.
        // A device turned sideways reports ORIENTATION_LANDSCAPE and maps to
        // SCREEN_ORIENTATION_LANDSCAPE (0); portrait, square or undefined all map to
        // SCREEN_ORIENTATION_PORTRAIT (1).
        int current = Resources.getSystem().getConfiguration().orientation;
        return current == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** 0 when the ads lay out for landscape, else portrait. */
    public int getMaxWidth() {
        // Returns the orientation code itself, not a size in pixels.
        return getOrientation();
    }

    /** Shows the activity's window over the status bar. */
    public void applyFullScreen(Activity activity) {
        // Passing the flag as its own mask changes only FLAG_FULLSCREEN and leaves the window's
        // other flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The named setting under key; an empty text when none is set. */
    public String getConfigValue(String key) {
        return ConfigManager.getInstance().getValue(key);
    }

    /** The main screen's class name (StatsManager compares an activity's local class name with it). */
    public String getHeaderText() {
        return app.main.MainActivity.class.getName();
    }

    /** Opens the link in the browser from the given screen. */
    public static void openWebsite(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The app's own view a splash ad frame shows beneath the ad: the app's icon. */
    public View createView(Activity activity, boolean landscape) {
        // A null activity yields a null view, so callers must check the result.
        if (activity == null) {
            return null;
        }
        ImageView view = new ImageView(activity);
        view.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        return view;
    }
}
