/*
 * Converts dp to pixels by the display density; adding 0.5 before the int cast rounds half up, so
 * 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package adsdk.core.support.common.display;

import android.content.Context;

/** Unit conversions for ad views. */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** Dp to pixels, rounded. */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
