/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating.
 */
package ad.core.app.util.toast;

import android.content.Context;

/** Unit conversions for ad views. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Dp to pixels, rounded. */
    public static int dp2px(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
