/*
 * Two overloads turn dp into pixels; the int one widens to float and delegates.
 */
package app.sdk.common.util.toast;

import android.content.Context;

/** dp to pixel conversion for the popup window sizes. */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Density 2.75 and 10 dp give 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
