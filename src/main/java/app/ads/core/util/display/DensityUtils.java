/*
 * Converts dp to pixels by the display density; adding 0.5 before the int cast rounds half up, so
 * 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
 */
package app.ads.core.util.display;

import android.content.Context;

/** Unit conversions for ad views. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Dp to pixels, rounded. */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
