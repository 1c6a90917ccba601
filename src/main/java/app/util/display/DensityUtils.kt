/*
 * Multiplies dp by the display density and rounds to the nearest pixel; for example, 10 dp at
 * density 2.75 gives 27.5, which rounds to 28 px.
 */
package app.util.display

import android.content.Context
import kotlin.math.roundToInt

/** dp to pixels on this device. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
