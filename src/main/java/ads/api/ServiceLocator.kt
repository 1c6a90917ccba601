package ads.api

import app.network.HttpClientProvider
import app.util.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import o0oo0o0.oOOOoOOO.oOOOoOOO.oOOOoOOO.ooOo0Oo
import o00oo0O.o00oOOoO
import o00oo0O.o000O00O.oOOOoOOO.oOOOoOOO

object ServiceLocator {

    private val tag: String = StringDecoder.decode(byteArrayOf(), 8)

    private val retrofitLazy = lazy {
        val client = HttpClientProvider.buildClient(true, false)
        o00oOOoO.oooOo000_2()
            .o0o0OO0o(StringDecoder.decode(byteArrayOf(), 118))
            .ooO00O00(client)
            .oOOOoOOO(ooOo0Oo.ooO0Oo0o(Schedulers.io()))
            .oooOo000(oOOOoOOO.o0oo0o0())
            .oOOOoooO()
    }

    private val retrofit: o00oOOoO
        get() = retrofitLazy.value

    fun getService(): SessionStore {
        return retrofit.oooOo000(SessionStore::class.java) as SessionStore
    }
}
