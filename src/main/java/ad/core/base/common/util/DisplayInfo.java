/*
 * Wraps the current DisplayMetrics width and height, in pixels, into a ScreenSize, from which the
 * feed load limits are derived.
 */
package ad.core.base.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Reads the display's size. */
public class DisplayInfo {
    public static ScreenSize getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
