/*
 * Wraps an operation's outcome as a status code, an optional message and an optional payload.
 * Callers build it through failure() or success() in the companion and test it with isSuccess,
 * which compares status against SUCCESS_STATUS.
 */
package app.binding.callback

import com.k.y.lerq

data class Resource<T>(
    var status: Int,
    var message: String? = null,
    var data: T? = null
) {

    companion object {
        val SUCCESS_STATUS = 0
        val ERROR_STATUS = 1

        /**
         * Any status other than SUCCESS_STATUS makes isSuccess false, and data is left null here
         * because only status and message are passed on.
         */
        fun <T> failure(
            status: Int = ERROR_STATUS,
            message: String = lerq.oOOOoOOO(byteArrayOf(), 143)
        ): Resource<T> = Resource(status, message)

        fun <T> success(data: T): Resource<T> =
            Resource(SUCCESS_STATUS, ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 171), data)
    }

    val isSuccess: Boolean
        get() = status == SUCCESS_STATUS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        return status == other.status && message == other.message && data == other.data
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, counting a null message or data as
     * 0, so instances that equals() treats as equal hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = lerq.oOOOoOOO(byteArrayOf(), 116) + status +
        lerq.oOOOoOOO(byteArrayOf(), 106) + message +
        lerq.oOOOoOOO(byteArrayOf(), 192) + data +
        ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 254)
}
