/*
 * Holds Boolean checks on config values and SDK state; each check reads the current state on every
 * call and keeps nothing between calls.
 */
package app.permission.request

import app.session.state.SdkManager
import app.config.store.ConfigReader
import app.deeplink.core.text.codec.StringDecoder
import com.common.text.StringUtil

internal object SessionChecks {
    fun isPropertyMatched(): Boolean {
        return ConfigReader.getString(StringUtil.decode(byteArrayOf(), 39)) == StringUtil.decode(byteArrayOf(), 29)
    }

    fun isSessionActive(): Boolean {
        return SdkManager.isWarmedUp()
    }

    fun isSessionExpired(): Boolean {
        val config = ConfigReader.getCurrentConfig()
        // A missing config and a config without content both count as expired.
        return config == null || !config.hasContent()
    }

    fun isFlagUnset(): Boolean {
        val value = ConfigReader.getString(StringDecoder.decode(byteArrayOf(), 79))
        // The flag counts as unset when it reads as empty or equals one specific decoded value.
        return value.isEmpty() || value == StringDecoder.decode(byteArrayOf(), 232)
    }

    fun isSessionUsable(): Boolean {
        // For example, a warmed-up SDK is usable, and so is a missing or empty config, but loaded
        // config without warm-up is not.
        return isSessionActive() || isSessionExpired()
    }
}
