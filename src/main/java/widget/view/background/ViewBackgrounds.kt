package widget.view.background

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Background colour helpers for a page's root view. */
object ViewBackgrounds {

    /** Fills [view]'s background with [color], keeping the shape of a shape background. */
    @JvmStatic
    fun applyColor(view: View, color: Int) {
        val background = view.background
        if (background is GradientDrawable) {
            background.mutate()
            background.setColor(color)
        } else {
            view.setBackgroundColor(color)
        }
    }

    /** Gives [view] a plain [color] background. */
    @JvmStatic
    fun setBackground(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
