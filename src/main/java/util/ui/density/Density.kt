package util.ui.density

import android.content.Context
import app.util.display.DensityUtils

/** dp to pixels for this context's display. */
fun Context.dpToPx(dp: Int): Int = DensityUtils.dpToPx(this, dp)
