/*
 * Answers AppInfoProvider queries by forwarding most of them to SdkManager. The version comes from
 * PackageUtils, the region from FeatureFlags, and the token from a new SysPropReader on each call.
 * Only getSdkKey goes through the ExpiringValue cache, created with 30_000, which refills from a
 * test-mode or production constant.
 */
package app.deviceinfo

import app.binding.callback.AppInfoProvider
import app.cache.marker.SdkManager
import app.feature.config.SdkDelegate
import app.net.connectivity.ExpiringValue
import app.resources.SysPropReader
import app.base.ui.AppContext
import app.net.connectivity.PackageUtils
import app.flags.remote.settings.FeatureFlags
import com.strings.cipher.Decoder

class DeviceIdentity : AppInfoProvider {

    private val cache =
        ExpiringValue<String>(30_000)

    // Returns the cached value, refilling it by test or production mode once it is empty
    private fun loadCachedValue(): String {
        // A null or empty get() result both count as missing, so either one triggers a refill.
        // Test mode is checked again on each refill, so switching modes changes the value only at
        // the next refill.
        var s = cache.get()
        if (s.isNullOrEmpty()) {
            s = if (SdkDelegate.isTestMode()) {
                Decoder.decode(byteArrayOf(), 220)
            } else {
                Decoder.decode(byteArrayOf(), 75)
            }
            cache.set(s)
        }
        return s
    }

    override fun getAppId(): String = SdkManager.getAppId()

    override fun getChannel(): String = SdkManager.getChannel()

    override fun getOaid(): String = SdkManager.getOaid()

    override fun getVersion(): String =
        PackageUtils.getCurrentVersionCode(AppContext.getApplication()).toString()

    override fun getSecret(): String = SdkManager.getImsi()

    override fun getToken(): String = SysPropReader().resolveIdentifier()

    override fun getRegion(): String = FeatureFlags.getInstance().region

    override fun getBuildType(): String = SdkManager.getModel()

    override fun getSdkKey(): String = loadCachedValue()

    override fun getLocale(): String = SdkManager.getDeviceId()

    override fun getUserAgent(): String = SdkManager.getLogSwitch()
}
