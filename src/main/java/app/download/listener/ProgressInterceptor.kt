/*
 * An OkHttp interceptor that lets the request proceed, then rebuilds the response with its body
 * wrapped so that reading it reports progress to the listener.
 */
package app.download.listener

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 监听网络响应进度的拦截器
 *
 * 替换原Response的body为[ProgressResponseBody]，实现进度监听，并将进度通过 [listener] 回调
 */
@Suppress("InvalidPackageDeclaration")
class ProgressInterceptor(private val listener: DownloadListener2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldResponse = chain.proceed(chain.request())
        // The !! throws if the response has no body.
        return oldResponse.newBuilder()
            .body(ProgressResponseBody(oldResponse.body!!, listener))
            .build()
    }
}
