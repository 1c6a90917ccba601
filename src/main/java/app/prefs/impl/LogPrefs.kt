package app.prefs.impl

import app.prefs.impl.session.SessionTags
import app.text.StringDecoder
import util.StringCipher

// Backend that only writes each call to the log.
class LogPrefs : PrefsBackend {
    override fun putStringMap(key: String, map: Map<String, String>) {
        SessionTags.LOGGER.log(
            StringCipher.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 27) + key + StringCipher.decode(
                byteArrayOf(), 41
            ) + map
        )
    }

    override fun logCount(count: Int) {
        SessionTags.LOGGER.log(
            StringDecoder.decode(byteArrayOf(), 149), StringCipher.decode(byteArrayOf(), 112) + count
        )
    }

    override fun logIndex(index: Int) {
        SessionTags.LOGGER.log(StringDecoder.decode(byteArrayOf(), 236), StringCipher.decode(byteArrayOf(), 212) + index)
    }

    override fun logOffset(offset: Int) {
        SessionTags.LOGGER.log(
            StringCipher.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 75) + offset
        )
    }

    override fun send(message: String) {
        SessionTags.LOGGER.log(StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 157) + message)
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 221)
    }
}
