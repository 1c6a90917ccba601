/*
 * Single-method callback with no arguments, kept apart from ClickCallback.
 */
package app.ui.base2

/** Click of a dialog's second (negative) button. */
interface ClickHandler {
    fun onClick()
}
