/*
 * Holds an API outcome as a status code with an optional message and body, with factories for
 * success results (code 0) and bodiless error results.
 */
package app.download.listener

import com.k.y.lerq

/**
 * API 响应状态
 */
data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val body: T? = null,
) {
    companion object {
        const val SUCCESS_CODE = 0
        const val UNKNOWN_CODE = -1

        fun <T> success(body: T?): ApiResult<T> = ApiResult(SUCCESS_CODE, lerq.oOOOoOOO(byteArrayOf(), 97), body)

        fun <T> error(code: Int = UNKNOWN_CODE, message: String? = null): ApiResult<T> = ApiResult(code, message)
    }
}
