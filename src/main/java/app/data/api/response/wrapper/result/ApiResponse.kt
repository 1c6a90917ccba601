/*
 * Generic envelope that Gson fills from the code, message, status, data and mT fields; companion
 * factories build success or error replies, and flag properties classify a reply by code or
 * status.
 */
package app.data.api.response.wrapper.result

import com.google.gson.annotations.SerializedName
import app.core.util.text.codec.StringDecoder
import com.secure.strings.StringCipher

data class ApiResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String? = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("data") var data: T? = null,
    @SerializedName("mT") var token: String = ""
) {
    /**
     * 全局使用的code变量
     */
    companion object {
        private  const val SUCCESS_CODE = 200
        private  const val ERROR_CODE = -1
        /**
         * Code 200 with a decoded message; status and token stay empty.
         */
        fun <T> success(data: T): ApiResponse<T> {
            return ApiResponse(success_code, StringCipher.decode(byteArrayOf(),42), "", data, "")
        }
        /**
         * Defaults to code -1; data is always null.
         */
        fun <T> error(code: Int = error_code, message: String? = StringDecoder.decode(
            byteArrayOf(),
            71
        )
        ): ApiResponse<T> {
            return ApiResponse(code, message, "", null, "")
        }
        val success_code:Int
            get() = SUCCESS_CODE
        val error_code:Int
            get() = ERROR_CODE
    }
    /**
     * Only code -1 counts, so error(404) is neither isError nor isSuccess.
     */
    val isError: Boolean
        get() = code == error_code


    val isSuccess: Boolean
        get() = code == success_code

    /**
     * Compares status with a string decoded again on every access.
     */
    val isStatusOk: Boolean
        get() = status == StringCipher.decode(byteArrayOf(),252)
}
