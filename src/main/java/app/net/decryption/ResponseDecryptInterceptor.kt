/*
 * Rewrites every HTTP response body by passing its text through NetworkClient.unwrapJson, keeping
 * the original content type and all other response fields.
 */
package app.net.decryption

import app.network.okhttp.NetworkClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class ResponseDecryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)

        val body = response.body
        val contentType = body?.contentType()
        // string() reads the whole body once and consumes it, so a new body has to be built below;
        // a missing body becomes empty text.
        val raw = body?.string().orEmpty()

        // Falls back to the raw body when it cannot be decoded.
        val decrypted = try {
            NetworkClient.unwrapJson(raw)
        } catch (e: Exception) {
            e.printStackTrace()
            raw
        }

        return response.newBuilder()
            .body(decrypted.toResponseBody(contentType))
            .build()
    }
}
