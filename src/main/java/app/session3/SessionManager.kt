/*
 * Obtains an attribution result for this device, preferring a JSON copy cached in MMKV over a
 * network query, and publishes it through a LiveData. loadSession reads the cache first and only
 * calls fetchRemoteSession when nothing usable is stored. The fetch runs on Dispatchers.Default,
 * builds identifiers from the device, Android and OAID values, and for two result values logs an
 * analytics event and caches the response. Every value set on sessionLiveData is set on the main
 * thread.
 */
package app.session3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdError2
import app.attribution.session.api.InternalAPIHO
import ads.api.SessionApiClient
import ads.api.model.AdResponse
import app.attribution.session.device.DeviceIdHelper
import app.base.ui.AppContext
import app.databinding.LogBackend
import app.net.connectivity.MetaDataCache
import app.common.text.codec.StringDecoder
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SdkManager
import com.google.gson.Gson
import com.shield.strings.StringCipher
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object SessionManager {

    /**
     * Opened only on the first access of mmkv, so MMKV must be initialised before any method here
     * touches storage.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID(StringCipher.decrypt(byteArrayOf(), 29)) }
    private val gsonLazy = lazy { AppContext.delegate.provideGson() }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Dispatchers.Main lets
     * restoreSession set the LiveData value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sessionLiveData = MutableLiveData<AdResponse>()
    private val sessionKey = StringDecoder.decode(byteArrayOf(), 112)

    val mmkv: MMKV by mmkvLazy
    private val gson: Gson by gsonLazy

    val sessionData: LiveData<AdResponse> get() = sessionLiveData

    private suspend fun fetchRemoteSession(): AdResponse? = withContext(Dispatchers.Default) {
        try {
            val appMeta = MetaDataCache.getMetaDataOrDefault(
                AppContext.application,
                StringDecoder.decode(byteArrayOf(), 25),
                ""
            )

            val rawDeviceId = DeviceIdHelper.getDeviceId()
            val gaid = SdkManager.getOaid()
            var androidId = SdkManager.getAndroidId()
            // field1 falls back to the Android ID when the device id is empty; for example, an
            // empty device id with OAID "ab" gives field1 = Android ID and field2 = "ab", which is
            // sent as "AB".
            val field1 = if (rawDeviceId.isEmpty()) androidId else rawDeviceId
            // Without an OAID the Android ID is sent; otherwise the device id, or the OAID when no device id exists
            val field2 = if (gaid.isNotEmpty()) (if (rawDeviceId.isEmpty()) gaid else rawDeviceId) else androidId

            val response = SessionApiClient.getService().queryAttribution(
                appMeta,
                StringDecoder.decode(byteArrayOf(), 135),
                field2.uppercase(Locale.ROOT),
                field1.uppercase(Locale.ROOT),
                if (gaid.isNotEmpty()) gaid.uppercase(Locale.ROOT) else null
            )

            // Only these two results are reported and cached
            if (response.info?.result == StringDecoder.decode(byteArrayOf(), 91) ||
                response.info?.result == StringCipher.decrypt(byteArrayOf(), 42)
            ) {
                val eventKey = StringCipher.decrypt(byteArrayOf(), 132)
                val statusKey = StringDecoder.decode(byteArrayOf(), 49)
                // The event value is one of two strings, chosen by whether the result equals a
                // third decoded constant.
                val statusValue = if (response.info?.result == StringDecoder.decode(
                        byteArrayOf(),
                        176
                    )
                ) StringCipher.decrypt(byteArrayOf(), 116) else StringCipher.decrypt(byteArrayOf(), 159)
                AnalyticsTracker.logEvent(
                    eventKey,
                    mapOf(statusKey to statusValue)
                )

                val storageField = StringCipher.decrypt(byteArrayOf(), 131)
                mmkv.putString(storageField, gson.toJson(response))
            }
            response
        } catch (e: Exception) {
            // An AdError2 sets a flag keyed by its code; every caught exception yields null, which
            // loadSession still posts.
            if (e is AdError2) {
                InternalAPIHO.enableFlag(e.code)
            }
            null
        }
    }

    private fun readCachedSession(): AdResponse? {
        val cachedData = mmkv.getString(StringCipher.decrypt(byteArrayOf(), 107), "")
        // A missing, empty or unparsable entry all give null, so loadSession falls through to the
        // network.
        return if (cachedData.isNullOrEmpty()) null
        else try {
            gson.fromJson(cachedData, AdResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isSessionValid(data: AdResponse?): Boolean {
        // Null data or a null info gives false, since null never equals the decoded string.
        return data?.info?.result == StringCipher.decrypt(byteArrayOf(), 2)
    }

    suspend fun loadSession(): AdResponse? {
        val session = readCachedSession() ?: fetchRemoteSession()
        // A null from both cache and network is still posted, replacing any earlier value.
        withContext(Dispatchers.Main) {
            sessionLiveData.value = session
        }
        return session
    }

    fun restoreSession(): Boolean {
        val cached = readCachedSession() ?: return false
        // The assignment is queued on the main dispatcher, so sessionData may not yet hold the
        // cached value when true is returned.
        scope.launch {
            sessionLiveData.value = cached
        }
        return true
    }

    /**
     * The logger is looked up on each call rather than stored.
     */
    fun logger(): LogBackend.LogHelper = LogBackend.getTagLogger(StringDecoder.decode(byteArrayOf(), 124))
}
