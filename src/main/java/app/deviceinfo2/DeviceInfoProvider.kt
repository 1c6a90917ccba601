/*
 * Implements AbstractAppInfo on top of the DeviceInfo SDK, caching two device ids and publishing
 * readiness and a permission config through LiveData. init must run first: it sets the initialized
 * flag once and registers an AdSdkManager info listener and a forever observer on SessionManager
 * session data, whose callbacks fill the cached ids and post to initStatus. Until then, getAppKey,
 * getDeviceId, getOaid and getDescription log a tagged message and return a fixed decoded default
 * instead of querying DeviceInfo. getStatusLiveData2 starts a config load whose callback fills a
 * PermissionConfig from SystemInfoHelper values and posts it to infoLiveData.
 */
package app.deviceinfo2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SdkManager
import app.data.api.response.wrapper.result.ApiResponse
import app.config.store.PermissionConfig
import app.deviceinfo.AbstractAppInfo
import app.deeplink.AppRouter
import app.module.common.provider.listing.ViewModelProvider2
import app.bootstrap.StartupConsent
import app.device.bootstrap.identity.IdentityStore
import app.session3.SessionManager
import ads.api.model.AdResponse
import app.databinding.LogBackend
import app.event.EventManager
import app.sdk.platform.config.ads.AdSdkManager
import app.config2.PromoConfig
import app.sdk.platform.config.system.SystemInfoHelper
import app.strings.codec.impl.decoder.StringDecoder
import com.velraria.DeviceInfo
import com.text.cipher.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

class DeviceInfoProvider : AbstractAppInfo() {

    /**
     * Written only by init, so it stays null until the first successful init call.
     */
    private var appContext: Context? = null
    /**
     * Set by compareAndSet in init; the id getters read it to choose between a decoded default and
     * a DeviceInfo lookup.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Filled by refreshIds and returned unchanged by getSessionId (imei) and getToken (oaid); both
     * stay empty until the first AdSdkManager callback arrives.
     */
    private var imei: String = ""
    private var oaid: String = ""

    /**
     * Both callbacks post here, but only while the current value is null or false, so once true is
     * read back, later false results are ignored.
     */
    private val initStatus = MutableLiveData<Boolean>()
    /**
     * Receives either the config filled by populateInfo or an error built in fetchInfo.
     */
    private val infoLiveData = MutableLiveData<ApiResponse<PermissionConfig>>()

    companion object {
        @JvmField
        val sdkName: String = StringCipher.decode(byteArrayOf(), 183)

        @JvmField
        val sdkTag: String = StringDecoder.decode(byteArrayOf(), 66)

        // Stores the ids reported by the device SDK and publishes whether a usable id arrived.
        private fun refreshIds(provider: DeviceInfoProvider, deviceId: String, oaid: String) {
            // A missing stored id becomes the empty string, which the success check below then
            // rejects.
            val newImei = DeviceInfo.getStoredDeviceId() ?: ""
            provider.imei = newImei
            val newOaid = DeviceInfo.getStoredUuid() ?: ""
            provider.oaid = newOaid

            // Success needs a non-empty id that also differs from both decoded reject values; any
            // of the three failing yields false.
            val success = newImei.isNotEmpty() &&
                    newImei != StringCipher.decode(byteArrayOf(), 18) &&
                    newImei != StringCipher.decode(byteArrayOf(), 142)

            LogBackend.LogHelper.logWarnMessage(
                StringCipher.decode(byteArrayOf(), 167) + newImei + StringCipher.decode(
                    byteArrayOf(),
                    186
                ) + newOaid + StringCipher.decode(
                    byteArrayOf(),
                    112
                ) + success
            )

            // Only upgrades from null or false, so a false here cannot overwrite a true already
            // set by onOaidResult.
            provider.initStatus.let { live ->
                if (live.value == null || live.value == false) {
                    live.postValue(success)
                }
            }

            (AppRouter.instance
                .navigate(StringDecoder.decode(byteArrayOf(), 180))
                    as ViewModelProvider2?)?.setTitle(provider.imei)

            // Both values go out as strings, so success is sent as "true" or "false".
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 75),
                hashMapOf(
                    StringCipher.decode(byteArrayOf(), 229) to provider.imei,
                    StringCipher.decode(
                        byteArrayOf(),
                        205
                    ) to success.toString()
                )
            )
        }

        private fun onOaidResult(provider: DeviceInfoProvider, response: AdResponse) {
            // The posted status here comes from SessionManager judging the response, not from the
            // cached ids.
            val valid = SessionManager.instance.isSessionValid(response)
            LogBackend.LogHelper.logWarnMessage(StringDecoder.decode(byteArrayOf(), 101) + valid)
            provider.initStatus.let { live ->
                if (live.value == null || live.value == false) {
                    live.postValue(valid)
                }
            }
        }

        // Fills the config from the stored values and publishes it.
        private fun populateInfo(config: PermissionConfig, provider: DeviceInfoProvider, code: Int) {
            // The user id is copied only when non-empty; the extra analytics event fires only for
            // one decoded value.
            val userId = SystemInfoHelper.getInstance().getConfigValue(StringDecoder.decode(byteArrayOf(), 35))
            if (userId.isNotEmpty()) {
                if (userId == StringCipher.decode(byteArrayOf(), 173)) {
                    AnalyticsTracker.logEvent(
                        StringDecoder.decode(byteArrayOf(), 54),
                        mapOf(
                            StringCipher.decode(byteArrayOf(), 75) to SdkManager.instance.getDeviceInfoInstance().getSessionId(),
                            StringCipher.decode(byteArrayOf(), 94) to StringCipher.decode(byteArrayOf(), 85)
                        )
                    )
                }
                config.setUserId(userId)
            }
            // A missing or non-numeric value falls back to 1, which takes the first age level;
            // only zero or a negative number, for example "0", takes the second.
            val ageFlag = SystemInfoHelper.getInstance().getConfigValue(StringDecoder.decode(byteArrayOf(), 195)).toIntOrNull() ?: 1
            if (ageFlag > 0) {
                config.setAgeLevel(StringDecoder.decode(byteArrayOf(), 137))
            } else {
                config.setAgeLevel(StringCipher.decode(byteArrayOf(), 193))
            }
            // Each extra value is set only when non-empty, so an empty lookup leaves that
            // PermissionConfig field as it was.
            SystemInfoHelper.getInstance().getExtraValue(StringCipher.decode(byteArrayOf(), 62)).let { val1 ->
                if (val1.isNotEmpty()) config.setExtraId(val1)
            }
            SystemInfoHelper.getInstance().getExtraValue(StringCipher.decode(byteArrayOf(), 36)).let { val1 ->
                if (val1.isNotEmpty()) config.setExtraKey(val1)
            }
            SystemInfoHelper.getInstance().getExtraValue(StringDecoder.decode(byteArrayOf(), 9)).let { val1 ->
                if (val1.isNotEmpty()) config.setExtraToken(val1)
            }
            val appKey = SystemInfoHelper.getInstance().getExtraValue(StringCipher.decode(byteArrayOf(), 60))
            if (appKey.isNotEmpty()) config.xiaomiAppKey = appKey
            // The key is logged even when empty, in which case the config field was not set above.
            AnalyticsTracker.logEvent(
                StringCipher.decode(byteArrayOf(), 109),
                mapOf(StringCipher.decode(byteArrayOf(), 123) to appKey)
            )
            // postValue lets this run from the loadConfig callback on any thread; observers see
            // the config on the main thread.
            provider.infoLiveData.postValue(ApiResponse.success(config))
        }
    }

    /**
     * After init this returns the same fallback id getDescription uses when no hash is available.
     */
    override fun getAppKey(): String {
        if (!initialized.get()) {
            LogBackend.LogHelper.logTagged(
                StringDecoder.decode(byteArrayOf(), 65),
                StringDecoder.decode(byteArrayOf(), 239)
            )
            return StringCipher.decode(byteArrayOf(), 93)
        }
        return DeviceInfo.getFallbackId()
    }

    override fun getChannel(): String = DeviceInfo.getDeviceId2()

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            LogBackend.LogHelper.logTagged(
                StringDecoder.decode(byteArrayOf(), 32),
                StringCipher.decode(byteArrayOf(), 35)
            )
            return StringDecoder.decode(byteArrayOf(), 208)
        }
        return DeviceInfo.getBestValue() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            LogBackend.LogHelper.logTagged(
                StringDecoder.decode(byteArrayOf(), 101),
                StringCipher.decode(byteArrayOf(), 35)
            )
            return StringCipher.decode(byteArrayOf(), 66)
        }
        return DeviceInfo.getSerialNumber2()
    }

    override fun init(ctx: Context) {
        // Only the first caller passes, so the context is stored and both listeners are registered
        // at most once.
        if (!initialized.compareAndSet(false, true)) return
        appContext = ctx
        AnalyticsTracker.instance.trackPage(
            StringCipher.decode(byteArrayOf(), 219)
        )
        // Consent is told about the context before the listeners below are registered.
        StartupConsent.Companion.getInstanceLazy().onContextReady(ctx)
        registerCallbacks()
    }

    private fun registerCallbacks() {
        // The companion helpers take the instance explicitly, so this is captured for both
        // callbacks.
        val myId = this
        AdSdkManager.getInstance().addInfoListener { deviceId, oaid ->
            refreshIds(myId, deviceId, oaid)
        }
        // observeForever has no lifecycle owner, so this observer stays attached until removed
        // explicitly.
        SessionManager.instance.getSessionData().observeForever { response ->
            onOaidResult(myId, response)
        }
    }

    override fun getUserId(): String = IdentityStore.instance.getAndroidId()

    override fun getSessionId(): String = imei

    override fun setMode(modeFlags: Int) {
        EventManager.getInstance().setActiveFlag(modeFlags)
    }

    override fun getMode(): Int = PromoConfig.getInstance().getCornerRadius()

    override fun setUserName(name: String) {
        AdSdkManager.getInstance().updateUserId(name)
    }

    override fun getLoginState(): LiveData<Boolean> =
        StartupConsent.Companion.getInstanceLazy().getConsent()

    override fun getToken(): String = oaid

    override fun stop() {
        EventManager.getInstance().init()
    }

    override fun getStatusLiveData(): MutableLiveData<Boolean> = initStatus

    /**
     * Each call starts a fresh load but always returns the same LiveData, so earlier observers
     * also receive new results.
     */
    override fun getStatusLiveData2(): LiveData<ApiResponse<PermissionConfig>> {
        fetchInfo()
        return infoLiveData
    }

    private fun fetchInfo() {
        // Catches exceptions from building the config or from the loadConfig call;
        // ex.message.toString() yields the text "null" when there is no message.
        try {
            val config = PermissionConfig()
            SystemInfoHelper.getInstance().loadConfig { code ->
                populateInfo(config, this, code)
            }
        } catch (ex: Exception) {
            infoLiveData.postValue(ApiResponse.error(message = ex.message.toString()))
        }
    }

    override fun getErrorCode(): Int = DeviceInfo.getNetworkType()

    override fun getConfig(key: String): String {
        return DeviceInfo.queryProperty(key, "")
    }

    override fun onResume(activity: Activity) {}

    override fun onPause(activity: Activity) {}

    override fun onDestroy(activity: Activity) {}

    override fun start() {}

    override fun getDescription(): String {
        // Same pre-init guard as the other id getters, with its own tag and default.
        if (!initialized.get()) {
            LogBackend.LogHelper.logTagged(
                StringCipher.decode(byteArrayOf(), 83),
                StringCipher.decode(byteArrayOf(), 46)
            )
            return StringDecoder.decode(byteArrayOf(), 6)
        }
        // Stays empty if getHashedDeviceId throws, because the exception is swallowed; then the
        // fallback id is returned.
        var hash: String? = ""
        try {
            hash = DeviceInfo.getHashedDeviceId()
        } catch (e: Exception) {
        }
        // A null or empty hash both fall through to DeviceInfo.getFallbackId; otherwise the hash
        // itself is returned.
        return if (hash.isNullOrEmpty()) {
            DeviceInfo.getFallbackId()
        } else {
            hash
        }
    }
}
