/*
 * Sets a view's background drawable through one helper that Java can call statically; a null
 * drawable leaves the view with no background.
 */
package viewkit.compat.background

import android.graphics.drawable.Drawable
import android.view.View

/** Background helpers for views. */
object ViewStateUtils {
    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
