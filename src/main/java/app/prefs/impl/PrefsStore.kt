/*
 * Serves as the single PrefsBackend that callers share; each interface method fetches the backend
 * through getOrCreate and passes its arguments on unchanged.
 */
package app.prefs.impl

import app.util.lazy.LazyValue
import app.text.StringDecoder

// Forwards every call to the backend that is created on first use.
class PrefsStore
    : LazyValue<PrefsBackend>(), PrefsBackend {
    // Supplies LazyValue with the backend to build, so swapping LogPrefs here redirects all five
    // forwarded methods.
    override fun create(): PrefsBackend {
        return LogPrefs()
    }

    override fun trackEvent(eventName: String, data: Map<String, String>) {
        getOrCreate().trackEvent(eventName, data)
    }

    override fun startLevel2(level: Int) {
        getOrCreate().startLevel2(level)
    }

    override fun failLevel2(level: Int) {
        getOrCreate().failLevel2(level)
    }

    override fun finishLevel2(level: Int) {
        getOrCreate().finishLevel2(level)
    }

    override fun send(eventName: String) {
        getOrCreate().send(eventName)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val lazyInstance: PrefsStore by lazy { PrefsStore() }

        @JvmStatic
        fun getInstance(): PrefsStore {
            return lazyInstance
        }

        @JvmField
        val prefsName: String = StringDecoder.decode(byteArrayOf(), 30)
    }
}
