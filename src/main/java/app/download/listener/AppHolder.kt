package app.download.listener

import com.k.y.lerq
import io.reactivex.rxjava3.schedulers.Schedulers
import o00oo0O.o00oOOoO
import okhttp3.EventListener
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Retrofit 服务创建工具。
 *
 * 所有 HTTP 客户端使用相同的超时参数，可按需附加下载进度拦截器或事件监听。
 */
object AppHolder {

    private val BASE_URL = lerq.oOOOoOOO(byteArrayOf(), 141)
    private val RESERVED_VALUE = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 184)

    private fun newClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(10.seconds.inWholeSeconds, TimeUnit.SECONDS)
            .writeTimeout(5.minutes.inWholeSeconds, TimeUnit.SECONDS)
            .readTimeout(5.minutes.inWholeSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

    fun createClient(): OkHttpClient = newClientBuilder().build()

    fun createRetrofit(client: OkHttpClient): o00oOOoO {
        val builder = o00oOOoO.oooOo000_2()
        builder.ooO00O00(client)
        builder.o0o0OO0o(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 180))
        builder.oOOOoOOO(o0oo0o0.oOOOoOOO.oOOOoOOO.oOOOoOOO.ooOo0Oo.ooO0Oo0o(Schedulers.io()))
        builder.oooOo000(o00oo0O.o000O00O.oOOOoOOO.oOOOoOOO.o0oo0o0())
        return builder.oOOOoooO()
    }

    fun <T> createService(clazz: Class<T>): T {
        return createRetrofit(createClient()).oooOo000(clazz)
    }

    fun <T> createServiceWithListener(clazz: Class<T>, listener: DownloadListener2): T {
        val client = newClientBuilder().addInterceptor(ProgressInterceptor(listener)).build()
        return createRetrofit(client).oooOo000(clazz)
    }

    fun <T> createServiceWithEventListener(clazz: Class<T>, listener: EventListener): T {
        val client = newClientBuilder().eventListener(listener).build()
        return createRetrofit(client).oooOo000(clazz)
    }
}
