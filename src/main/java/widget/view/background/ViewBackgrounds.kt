/*
 * Gives a view a solid background colour; applyColor only forwards to setBackground, so both calls
 * have the same effect.
 */
package widget.view.background

import android.view.View

/** Paints a page's view in a plain colour (an ARGB int, -1 being white). */
object ViewBackgrounds {
    @JvmStatic
    fun setBackground(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun applyColor(view: View, color: Int) = setBackground(view, color)
}
