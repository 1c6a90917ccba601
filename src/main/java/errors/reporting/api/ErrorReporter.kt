/*
 * A singleton that holds one listener; each setListener call replaces the previous one.
 */
package errors.reporting.api

/** Where components report errors; the app sets one listener. */
object ErrorReporter {
    private var listener: ErrorListener? = null

    @JvmStatic
    fun setListener(listener: ErrorListener) {
        this.listener = listener
    }
}
