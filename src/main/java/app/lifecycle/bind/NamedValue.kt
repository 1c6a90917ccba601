/*
 * Models a value with an optional name in one of three states (success, error or progress), each
 * answering true to exactly one of isPresent, isLoading and isFailed.
 */
package app.lifecycle.bind

sealed class NamedValue<T>(val value: T? = null, val name: String? = null) {

    /**
     * Only checks value for null, so an Error or Progress can carry a value too.
     */
    open val hasValue get() = value != null

    abstract fun isPresent(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun isFailed(): Boolean

    class Success<T>(value: T) : NamedValue<T>(value) {
        override fun isPresent() = true
        override fun isFailed() = false
        override fun isLoading() = false
    }

    class Error<T>(name: String, value: T? = null) : NamedValue<T>(value, name) {
        override fun isPresent() = false
        override fun isFailed() = true
        override fun isLoading() = false
    }

    class Progress<T>(value: T? = null) : NamedValue<T>(value) {
        override fun isPresent() = false
        override fun isFailed() = false
        override fun isLoading() = true
    }
}
