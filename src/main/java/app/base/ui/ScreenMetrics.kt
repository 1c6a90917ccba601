/*
 * Supplies pixel sizes for layout from the application's resources and display metrics. Most
 * values are read lazily and cached in their backing fields. Column widths are split from the
 * screen width by computeItemSize. toolbarHeight is computed when the object first loads, so
 * AppContext must already have its delegate by then.
 */
package app.base.ui

import android.content.Context
import android.content.res.Resources
import app.util.display.DensityUtils
import com.dkj.wfmrmfl.R
import util.StringCipher
import kotlin.math.roundToInt

object ScreenMetrics {
    private val context: Context by lazy { AppContext.application }

    /**
     * Read eagerly at first access to the object, which forces the lazy context and
     * AppContext.application.
     */
    val toolbarHeight: Int = DensityUtils.dpToPx(context, 48)
    var titleBarHeight: Int = 0
        get() {
            // Zero marks the value as not yet read, so a dimension that really is 0 is looked up
            // again on each access.
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.eev)
            }
            return field
        }
    var statusBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 1)
            }
            return field
        }
    var navBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.s58)
            }
            return field
        }
    var margin: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 24)
            }
            return field
        }

    var screenWidth: Int = 0
        get() {
            if (field == 0) {
                // Cached once, so a later rotation or size change is not picked up.
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    var screenHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.heightPixels
            }
            return field
        }

    fun computeColumnWidth(numColumns: Int, columnSpacing: Int, paddingLeft: Int, paddingRight: Int): Int {
        return computeItemSize(
            screenWidth,
            numColumns,
            columnSpacing,
            paddingLeft,
            paddingRight
        )
    }


    fun computeItemSize(
        fullSize: Int, numItems: Int, spacing: Int, paddingStart: Int, paddingEnd: Int
    ): Int {
        // For example, 1080 px with 3 items, 12 px spacing and 16 px padding on each side: 24 px
        // of gaps leaves 1080 - 24 - 32 = 1024 px, and 1024 / 3 = 341.33 rounds to 341.
        val allSpacingTotal = spacing * (numItems - 1)
        val contentSpace = fullSize - allSpacingTotal - paddingStart - paddingEnd
        return (contentSpace / numItems.toFloat()).roundToInt()
    }

    fun getSystemStatusBarHeight(): Int {
        var result = 0
        val res = Resources.getSystem()
        // Looks up a resource by name in the system resources, not the app's.
        val resId = res.getIdentifier(
            StringCipher.decode(byteArrayOf(), 224),
            StringCipher.decode(byteArrayOf(), 99),
            StringCipher.decode(byteArrayOf(), 73)
        )
        // getIdentifier gives 0 when the resource is absent, and the method then returns 0.
        if (resId != 0) {
            result = res.getDimensionPixelSize(resId)
        }
        return result
    }
}
