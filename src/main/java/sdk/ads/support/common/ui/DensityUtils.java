/*
 * Converts pixels to sp as pixels over scaledDensity plus 0.5, truncated: 31px at scaledDensity
 * 2.0 gives 16.
 */
package sdk.ads.support.common.ui;

import android.content.Context;

/** Unit conversions for ad views. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Pixels to sp, rounded. */
    public static int pxToSp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
