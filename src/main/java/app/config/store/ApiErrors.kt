/*
 * Namespace for API errors; ApiCodeException carries the numeric status alongside a message that
 * may be null.
 */
package app.config.store

object ApiErrors {
    /** A server reply whose status code tells of an error (reported by ErrorReporter with its code). */
    class ApiCodeException(val code: Int, message: String?) : RuntimeException(message)
}
