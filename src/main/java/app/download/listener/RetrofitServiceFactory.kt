/*
 * Builds Retrofit service proxies over OkHttp clients that share one timeout profile: 10 s to
 * connect, 5 min for reads and writes, and retry on connection failure. Every create call builds a
 * new client and a new Retrofit that read baseUrl at that moment, so changing baseUrl affects only
 * services created later. Calls are adapted to RxJava 3 and subscribed on the io scheduler, and
 * bodies are parsed with Gson.
 */
package app.download.listener

import com.k.y.lerq
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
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
object RetrofitServiceFactory {

    private val BASE_URL = lerq.oOOOoOOO(byteArrayOf(), 141)
    private val RESERVED_VALUE = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 184)

    /** Base URL of the services (a setting; downloads pass their full URL). */
    @JvmStatic
    var baseUrl: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 180)

    /**
     * inWholeSeconds turns each Duration into seconds; for example, 5.minutes becomes 300.
     */
    private fun newClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(10.seconds.inWholeSeconds, TimeUnit.SECONDS)
            .writeTimeout(5.minutes.inWholeSeconds, TimeUnit.SECONDS)
            .readTimeout(5.minutes.inWholeSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

    fun createClient(): OkHttpClient = newClientBuilder().build()

    fun createRetrofit(client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL cannot be parsed
        // or its path does not end in '/'.
        builder.baseUrl(baseUrl)
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder.build()
    }

    /**
     * Each service gets its own client, so services do not share a connection pool.
     */
    fun <T> createService(clazz: Class<T>): T {
        return createRetrofit(createClient()).create(clazz)
    }

    fun <T> createServiceWithListener(clazz: Class<T>, listener: DownloadListener2): T {
        // Only this service's client carries the progress interceptor, which reports to the given
        // DownloadListener2.
        val client = newClientBuilder().addInterceptor(ProgressInterceptor(listener)).build()
        return createRetrofit(client).create(clazz)
    }

    fun <T> createServiceWithEventListener(clazz: Class<T>, listener: EventListener): T {
        val client = newClientBuilder().eventListener(listener).build()
        return createRetrofit(client).create(clazz)
    }
}
