/*
 * Builds the app's OkHttp clients and Retrofit services, and unwraps encrypted JSON payloads.
 * Every client from buildClient shares one Dispatcher and cache, gets the header interceptor and
 * then body logging, and applies caller tweaks last. createService builds a fresh client on each
 * call. createServiceWithOptions reuses one of at most four clients, keyed by its two flags.
 * unwrapJson stands apart and depends only on a key decoded when the object is first initialized.
 */
package app.network.okhttp

import android.os.Build
import androidx.collection.ArrayMap
import app.autosize.adapt.MediaController
import app.autosize.adapt.SessionState
import app.autosize.adapt.network.adapter.ApiCallAdapterFactory
import app.common.util.AesCrypto
import app.common.util.AppContextHolder
import app.net.connectivity.NetworkUtils
import app.autosize.adapt.util.HttpLog
import app.protection.strings.codec.impl.StringDecoder
import com.k.y.Decoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

object NetworkClient {

    /**
     * Holds clients built by getCachedClient, keyed by cacheKey; ArrayMap has no locking of its
     * own, so it is read and written only inside that synchronized method.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * One dispatcher for every client, so its concurrency limits and thread pool are shared across
     * all of them.
     */
    private val dispatcherLazy: Dispatcher by lazy { Dispatcher() }

    // the one disk cache of every client: two Cache objects on one directory would both write its journal
    private val httpCache: Cache by lazy {
        val cacheSize = 10 * 1024 * 1024 // 10MB
        // Runs on the first client build, so AppContextHolder must already hold a context by then.
        val httpCacheDirectory = File(AppContextHolder.getContext().getCacheDir(), StringDecoder.decode(byteArrayOf(), 30))
        Cache(httpCacheDirectory, cacheSize.toLong())
    }

    fun buildRetrofit(url: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(url)
        // Retrofit asks call adapter factories in the order they were added, so the RxJava3 one,
        // whose calls subscribe on the io scheduler, gets first pick and ApiCallAdapterFactory
        // only sees return types it declines.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(ApiCallAdapterFactory.create())
        return builder.build()
    }

    fun <T> createService(
        url: String,
        type: Class<T>,
        configure: MediaController.ItemConsumer<OkHttpClient.Builder>? = null
    ): T {
        val client = buildClient(configure)
        return buildRetrofit(url, client).create(type)
    }

    fun buildClient(configure: MediaController.ItemConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(getDispatcher())

        // With no active session the system proxy is bypassed and connections go direct.
        if (!SessionState.instance.isActive) {
            builder.proxySelector(NoProxySelector())
        }

        builder.cache(httpCache)

        builder.addInterceptor(HeaderInterceptor(StringDecoder.decode(byteArrayOf(), 81) + Build.VERSION.SDK_INT + ";"))

        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        val logging = HttpLogger()
        val loggingInterceptor = HttpLoggingInterceptor(logging)
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Added after the header interceptor, so logged requests already carry that header;
        // interceptors that configure adds later run inside this one, so their response changes
        // are what gets logged.
        builder.addInterceptor(loggingInterceptor)

        // Applied last, so it can override any setting above.
        if (configure != null) {
            configure.accept(builder)
        }

        return builder.build()
    }

    private val defaultKey = StringDecoder.decode(byteArrayOf(), 96)

    @Throws(JSONException::class)
    fun unwrapJson(json: String): String {
        // Empty input is returned as is; anything else must parse as a JSON object, or
        // JSONException propagates.
        if (json.length == 0) return json
        val o = JSONObject(json)
        if (o.has(StringDecoder.decode(byteArrayOf(), 110))) {
            val enc = o.getString(Decoder.decode(byteArrayOf(), 61))
            if (enc.length == 0) return json
            // defaultKey is passed for both key arguments. The decrypted text picks the target
            // field: if it starts with the decoded prefix it is parsed as a JSONArray, otherwise
            // as a JSONObject, and either parse can throw.
            val d = AesCrypto.decryptFromBase64(enc, defaultKey, defaultKey)
            if (d.startsWith(StringDecoder.decode(byteArrayOf(), 112))) {
                o.put(StringDecoder.decode(byteArrayOf(), 156), JSONArray(d))
            } else {
                o.put(StringDecoder.decode(byteArrayOf(), 91), JSONObject(d))
            }
            // Only this path re-serializes; input without the field comes back as the identical
            // string.
            return o.toString()
        }
        return json
    }

    fun <T> createServiceWithOptions(
        url: String,
        type: Class<T>,
        followRedirects: Boolean = false,
        offlineOverride: Boolean = false,
    ): T {
        val client = getCachedClient(followRedirects, offlineOverride)
        return buildRetrofit(url, client).create(type)
    }

    @Synchronized
    fun getCachedClient(
        followRedirects: Boolean = false,
        offlineOverride: Boolean = false,
    ): OkHttpClient {
        val key = cacheKey(followRedirects, offlineOverride)
        // Synchronized makes lookup and insert atomic, so concurrent callers with the same flags
        // never build two clients. For example, followRedirects=false and offlineOverride=true
        // give key false:true, a client with both kinds of redirect turned off and the offline
        // interceptor added.
        clientCache.get(key)?.let { return it }

        val client = buildClient(MediaController.ItemConsumer { builder: OkHttpClient.Builder ->
            if (!followRedirects) {
                // When followRedirects is true nothing is set here and the OkHttp default applies.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (offlineOverride) {
                builder.addInterceptor(OfflineResponseInterceptor())
            }
        })

        clientCache.put(key, client)
        return client
    }

    private fun cacheKey(followRedirects: Boolean, offlineOverride: Boolean): String = "${followRedirects}:${offlineOverride}"

    private fun getDispatcher(): Dispatcher {
        return dispatcherLazy
    }

    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            HttpLog.log(StringDecoder.decode(byteArrayOf(), 218), message)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy> {
            // Always direct, whatever the URI; connectFailed has no alternative to fall back to,
            // so it does nothing.
            return arrayListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // An empty value leaves the request untouched; otherwise header replaces any existing
            // value under that name, while method and body are carried over.
            return if (headerValue.isNotEmpty()) {
                val request = original.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 189), headerValue)
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(original)
            }
        }
    }

    /**
     * Rewrites response headers with a 28-day value while there is no network connection.
     */
    class OfflineResponseInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            // The request always goes out first; if it throws, no rewrite happens. Connectivity is
            // checked only after a response arrives.
            var response = chain.proceed(chain.request())
            val networkConnected = NetworkUtils.isNetworkConnected(AppContextHolder.getContext())
            if (!networkConnected) {
                // 28 days is 2,419,200 seconds, appended to the decoded prefix to form the new
                // header value after the other header is removed.
                val duration = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decode(byteArrayOf(), 172))
                    .header(Decoder.decode(byteArrayOf(), 36), Decoder.decode(byteArrayOf(), 203) + duration)
                    .build()
            }
            return response
        }
    }
}
