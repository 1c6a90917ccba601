/*
 * Converts pixels to dp by dividing by the display density and adding 0.5 before truncating;
 * pxToDp and px2dip compute exactly the same value.
 */
package ad.core.common.util.display;

import android.content.Context;

/** Unit conversions for ad views. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Pixels to dp, rounded. */
    public static int pxToDp(Context context, float pxValue) {
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, which truncates to 33 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
