package app.prefs.impl

import app.util.lazy.LazyValue
import app.text.StringDecoder

// Forwards every call to the backend that is created on first use.
class PrefsStore
    : LazyValue<PrefsBackend>(), PrefsBackend {
    override fun create(): PrefsBackend {
        return LogPrefs()
    }

    override fun putStringMap(key: String, map: Map<String, String>) {
        getOrCreate().putStringMap(key, map)
    }

    override fun logCount(count: Int) {
        getOrCreate().logCount(count)
    }

    override fun logIndex(index: Int) {
        getOrCreate().logIndex(index)
    }

    override fun logOffset(offset: Int) {
        getOrCreate().logOffset(offset)
    }

    override fun send(message: String) {
        getOrCreate().send(message)
    }

    companion object {
        private val lazyInstance: PrefsStore by lazy { PrefsStore() }

        @JvmStatic
        fun getInstance(): PrefsStore {
            return lazyInstance
        }

        @JvmField
        val prefsName: String = StringDecoder.decode(byteArrayOf(), 30)
    }
}
