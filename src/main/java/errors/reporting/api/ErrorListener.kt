/*
 * A single callback; message and exception are both nullable, so either may be absent.
 */
package errors.reporting.api

/** Receives errors reported by the app's components. */
interface ErrorListener {
    fun e(message: String?, exception: Exception?)
}
