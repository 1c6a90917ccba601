/*
 * Single-method callback run with no arguments on the primary action.
 */
package app.ui.base2

/** Click of a dialog's main (positive) button. */
interface ClickCallback {
    fun onClick()
}
