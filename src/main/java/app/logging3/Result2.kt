/*
 * Wraps an outcome as a numeric code, an optional message and an optional value. Success uses code
 * 0 with a decoded message, and failure defaults to code -1 with no value.
 */
package app.logging3

import app.support.text.decoder.StringDecoder

data class Result2<T>(
    val code: Int,
    val message: String? = null,
    val value: T? = null,
) {
    companion object Factory {
        const val CODE_NONE = -1
        const val CODE_SUCCESS = 0

        fun <T>success(value: T): Result2<T> = Result2(code = CODE_SUCCESS, message = StringDecoder.decode(byteArrayOf(), 39), value = value)
        fun <T>failure(code: Int = CODE_NONE, message: String? = null): Result2<T> = Result2(code = code, message = message, value = null)
    }
}
