/*
 * Keeps one process-wide AnalyticsApi. getCachedInfo returns whatever setCachedInfo last stored,
 * or a lazily created OaidIdentityProvider while nothing has been set.
 */
package app.deviceinfo

import app.identity.OaidIdentityProvider
import app.session.AnalyticsApi
import com.strings.cipher.Decoder

class AppInfoHolder {

    private val defaultInfoLazy = lazy {
        OaidIdentityProvider()
    }

    private fun getDefaultInfo(): AnalyticsApi {
        return defaultInfoLazy.value
    }

    /**
     * A later setCachedInfo call replaces the earlier value.
     */
    private var cachedInfo: AnalyticsApi? = null

    fun setCachedInfo(cachedInfo: AnalyticsApi) {
        this.cachedInfo = cachedInfo
    }

    fun getCachedInfo(): AnalyticsApi = cachedInfo ?: getDefaultInfo()

    companion object {
        private val instance: AppInfoHolder by lazy { AppInfoHolder() }

        @JvmStatic
        fun getInstance(): AppInfoHolder = instance

        @JvmField
        val encodedLabel: String = Decoder.decode(byteArrayOf(), 31)
    }

}
