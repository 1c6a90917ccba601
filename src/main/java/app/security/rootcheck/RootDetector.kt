package app.security.rootcheck

import android.os.Build
import app.base.ui.AppContext
import app.cache.marker.AnalyticsTracker
import app.session.state.SdkManager
import app.cache.store.PrefsStore
import app.deeplink.strings.StringDecoder
import app.device.check.RootChecker
import app.sdk.core.common.base.logbackend.LogHelper
import app.net.api.coroutine.SessionRepository
import app.prefs2.SharedPrefs
import app.util.ReflectionHelper
import app.resources.ResourceReader
import com.k.y.util
import java.util.Locale

/**
 * Checks for rooted devices, test builds and emulators, and reports
 * what it finds as one-time analytics events.
 */
object RootDetector {

    private val LOG_TAG = util.decode(byteArrayOf(), 40)

    private val SECONDARY_TAG = StringDecoder.decode(byteArrayOf(), 213)

    // Device fingerprint markers for emulator detection
    private val fingerprintMarkers = emptyList<String>()

    // Hostname markers for emulator detection
    private val hostMarkers = listOf(StringDecoder.decode(byteArrayOf(), 231))

    /**
     * Validates device integrity by checking for root access.
     * Returns false if root is detected or debug is enabled, true otherwise.
     */
    fun isNotCompromised(): Boolean {
        val rootChecker = RootChecker

        return if (rootChecker.isRooted()) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 62))
                .infoDefault(StringDecoder.decode(byteArrayOf(), 194))
            false
        } else if (SdkManager.isWarmedUp()) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 212))
                .infoDefault(util.decode(byteArrayOf(), 230))
            false
        } else true
    }

    /**
     * Returns false when preferences are loaded and isPrivacy() is off, true otherwise.
     */
    fun isAllowed(): Boolean {
        val securityConfig = SessionRepository.getInstance().getPreferences()

        if (securityConfig != null && !securityConfig.isPrivacy) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 113))
                .infoDefault(util.decode(byteArrayOf(), 202))
            return false
        }

        return true
    }

    /**
     * Builds an entry from code, key and value prefixed with a device property,
     * logs it and returns it.
     */
    fun formatLogEntry(code: Int, key: String, value: String): String {
        val logEntry = util.decode(byteArrayOf(), 153) + code + StringDecoder.decode(byteArrayOf(), 166) + key + util.decode(byteArrayOf(), 55) + value

        var deviceInfoPrefix = SdkManager.getExtra(StringDecoder.decode(byteArrayOf(), 38))

        val securityConfig = SessionRepository.getInstance().getPreferences()
        deviceInfoPrefix =
            if (securityConfig?.isPrimaryValue == true) deviceInfoPrefix + StringDecoder.decode(byteArrayOf(), 205) + logEntry else deviceInfoPrefix + StringDecoder.decode(byteArrayOf(), 125) + logEntry

        val tag = StringDecoder.decode(byteArrayOf(), 2)
        LogHelper
            .getTagLogger(tag)
            .infoDefault(StringDecoder.decode(byteArrayOf(), 136) + deviceInfoPrefix)

        return deviceInfoPrefix
    }

    /**
     * Detects if running on an emulator or test build.
     */
    fun isEmulatorOrTestBuild(): Boolean {
        val currentBuildType = Build.TYPE
        val lowerCaseBuildType = currentBuildType.lowercase(Locale.getDefault())

        if (lowerCaseBuildType.contains(StringDecoder.decode(byteArrayOf(), 187)) ||
            lowerCaseBuildType.contains(util.decode(byteArrayOf(), 71))
        ) {
            logMessage(util.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 63))
            reportEvent(util.decode(byteArrayOf(), 16))
            return true
        }

        val isTest = ReflectionHelper
            .getFieldValue<Boolean?>(null, Build::class.java, util.decode(byteArrayOf(), 40))
        if (isTest == true) {
            logMessage(StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 8))
            reportEvent(StringDecoder.decode(byteArrayOf(), 17))
            return true
        }

        val fingerprint = fingerprintMarkers.firstOrNull { marker ->
            Build.FINGERPRINT.lowercase(Locale.ROOT).contains(marker)
        }
        if (fingerprint != null) {
            logMessage(util.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 3) + Build.FINGERPRINT)
            reportEvent(StringDecoder.decode(byteArrayOf(), 214))
            return true
        }

        val host = hostMarkers.firstOrNull { marker ->
            Build.HOST.lowercase(Locale.ROOT).contains(marker)
        }
        if (host != null) {
            logMessage(StringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 43) + Build.HOST)
            reportEvent(util.decode(byteArrayOf(), 68))
            return true
        }

        val tags = Build.TAGS.lowercase(Locale.ROOT)
        if (tags.contains(util.decode(byteArrayOf(), 19))) {
            logMessage(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 160) + Build.TAGS)
            reportEvent(StringDecoder.decode(byteArrayOf(), 147))
            return true
        }
        val isMonkey = ReflectionHelper
            .getFieldValue<Boolean?>(null, Build::class.java, StringDecoder.decode(byteArrayOf(), 85))
        if (isMonkey == true) {
            logMessage(StringDecoder.decode(byteArrayOf(), 178), util.decode(byteArrayOf(), 254))
            reportEvent(StringDecoder.decode(byteArrayOf(), 130))
            return true
        }
        return false
    }


    /**
     * Builds a warning from code, key and value prefixed with a device property,
     * logs it and returns it.
     */
    fun formatWarning(code: Int, key: String, value: String): String {
        val warningMessage = util.decode(byteArrayOf(), 143) + code + StringDecoder.decode(byteArrayOf(), 171) + key + util.decode(byteArrayOf(), 200) + value

        val deviceInfo = SdkManager.getExtra(StringDecoder.decode(byteArrayOf(), 196))
        val formattedMessage = SdkManager.isWarmedUp()
        val finalMessage = if (formattedMessage) deviceInfo + StringDecoder.decode(byteArrayOf(), 153) + warningMessage else deviceInfo + util.decode(byteArrayOf(), 172) + warningMessage

        LogHelper
            .getTagLogger(StringDecoder.decode(byteArrayOf(), 41))
            .infoDefault(util.decode(byteArrayOf(), 22) + finalMessage)
        return finalMessage
    }

    /**
     * Writes a fixed trace line; the given tag and message are not used.
     */
    fun logMessage(tag: String, message: String) {
        LogHelper
            .logTrace(util.decode(byteArrayOf(), 115), util.decode(byteArrayOf(), 40))
    }

    /**
     * Same checks as isNotCompromised(), with different log messages.
     * Returns false if root is detected or debug is enabled, true otherwise.
     */
    fun isNotTampered(): Boolean {
        val integrityChecker = RootChecker

        return if (integrityChecker.isRooted()) {
            LogHelper
                .getTagLogger(util.decode(byteArrayOf(), 156))
                .infoDefault(StringDecoder.decode(byteArrayOf(), 79))
            false
        } else if (SdkManager.isWarmedUp()) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 53))
                .infoDefault(util.decode(byteArrayOf(), 251))
            false
        } else true
    }

    /**
     * Returns true unless preferences are loaded and isPrimaryValue() is set.
     */
    fun isSessionInactive(): Boolean {
        val accountConfig = SessionRepository.getInstance().getPreferences()

        return accountConfig == null ||
                !SessionRepository.getInstance().getPreferences()!!.isPrimaryValue
    }

    /**
     * Reports an event to analytics once; a flag in SharedPrefs keyed by
     * the event name stops repeats.
     */
    fun reportEvent(eventName: String, details: HashMap<String, String>? = null) {
        val eventFlagName = eventName

        if (!SharedPrefs.getBoolean(eventFlagName, false)) {
            val eventDetails = details?.toMap() ?: emptyMap<String, String>()

            AnalyticsTracker
                .logEvent(eventName, eventDetails)
            SharedPrefs.putBoolean((eventFlagName), true)
        }
    }

    /**
     * Returns false, logging the reason, when the device is rooted, isPrimaryValue() is set,
     * the resource flag is on, or debug is enabled with the stored flag set; true otherwise.
     */
    fun checkAndReport(): Boolean {
        val rootChecker = RootChecker
        if (rootChecker.isRooted()) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 13))
                .infoDefault(StringDecoder.decode(byteArrayOf(), 192))
            return false
        }

        val securityConfig = SessionRepository.getInstance().getPreferences()
        if (securityConfig != null && securityConfig.isPrimaryValue) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 215))
                .infoDefault(util.decode(byteArrayOf(), 144))
            return false
        }

        val activeCompetition = ResourceReader
            .getBooleanResource(AppContext.getApplication(), StringDecoder.decode(byteArrayOf(), 59))
        if (activeCompetition) {
            LogHelper
                .getTagLogger(StringDecoder.decode(byteArrayOf(), 93))
                .infoDefault(util.decode(byteArrayOf(), 171))
            return false
        }

        if (SdkManager.isWarmedUp()) {
            val forceShow = PrefsStore
                .getBoolean(util.decode(byteArrayOf(), 71), false)
            if (forceShow) {
                LogHelper
                    .getTagLogger(util.decode(byteArrayOf(), 71))
                    .infoDefault(StringDecoder.decode(byteArrayOf(), 25))
                return false
            }
        }
        return true
    }
}
