/*
 * Builds a single Retrofit instance on first use, from the client HttpClientProvider supplies, a
 * Gson converter and an RxJava 3 call adapter that subscribes on the io scheduler, and hands out
 * SessionStore services made from it.
 */
package ads.api

import app.network.HttpClientProvider
import app.util.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object SessionApiClient {

    /**
     * Computed once, when the object is first accessed.
     */
    private val tag: String = StringDecoder.decode(byteArrayOf(), 8)

    /**
     * Kotlin's lazy is synchronized by default, so the builder runs once even under concurrent
     * first calls, and every service shares one client and base URL.
     */
    private val retrofitLazy = lazy {
        val client = HttpClientProvider.buildClient(true, false)
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 118))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val retrofit: Retrofit
        get() = retrofitLazy.value

    fun getService(): SessionStore {
        // Retrofit makes a new proxy on each call, but all of them are backed by the same shared
        // Retrofit.
        return retrofit.create(SessionStore::class.java) as SessionStore
    }
}
