/*
 * Reads string resources through the stored application context.
 */
package app.ui.binding

import app.base.lib.android.util.device.AppContextHolder

/** Resources read through the application context, for code that holds no context. */
object ResourceBinder {
    @JvmStatic
    fun getString(resId: Int): String = AppContextHolder.context.getString(resId)
}
