/*
 * Implements PrefsBackend so that every call becomes one SessionTags.LOGGER.log call with two
 * arguments: a decoded first string, and a message made of a decoded prefix followed by the call's
 * own values.
 */
package app.prefs.impl

import app.prefs.impl.session.SessionTags
import app.text.StringDecoder
import util.StringCipher

// Backend that only writes each call to the log.
class LogPrefs : PrefsBackend {
    /**
     * The map is appended in its string form after a second decoded piece, so the event name and
     * all entries end up in the same message.
     */
    override fun trackEvent(eventName: String, data: Map<String, String>) {
        SessionTags.LOGGER.log(
            StringCipher.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 27) + eventName + StringCipher.decode(
                byteArrayOf(), 41
            ) + data
        )
    }

    override fun startLevel2(level: Int) {
        SessionTags.LOGGER.log(
            StringDecoder.decode(byteArrayOf(), 149), StringCipher.decode(byteArrayOf(), 112) + level
        )
    }

    override fun failLevel2(level: Int) {
        SessionTags.LOGGER.log(StringDecoder.decode(byteArrayOf(), 236), StringCipher.decode(byteArrayOf(), 212) + level)
    }

    override fun finishLevel2(level: Int) {
        SessionTags.LOGGER.log(
            StringCipher.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 75) + level
        )
    }

    override fun send(eventName: String) {
        SessionTags.LOGGER.log(StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 157) + eventName)
    }

    /**
     * TAG is decoded once when the class is initialised, not on each call.
     */
    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 221)
    }
}
