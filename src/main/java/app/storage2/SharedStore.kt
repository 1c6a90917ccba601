/*
 * Exposes a process-wide settings store that forwards every read and write to a lazily created
 * MMKV-backed store. MMKV has to be set up through initialize with a context before the first read
 * or write, and getInstance returns the same instance on every call.
 */
package app.storage2

import android.content.Context
import com.tencent.mmkv.MMKV
import app.common.strings.codec.runtime.StringDecoder

class SharedStore : SettingsStore {

    private val delegate: SettingsStore by lazy { MmkvStore() }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store().getInt(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return store().getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        store().putString(key, value)
    }

    override fun putInt(key: String, value: Int) {
        store().putInt(key, value)
    }

    private fun store(): SettingsStore = delegate

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val lazyInstance = lazy { SharedStore() }

        init {
            StringDecoder.decodeText(ByteArray(0), 48)
        }

        @JvmStatic
        fun initialize(context: Context) {
            // A missing or empty root directory is taken to mean MMKV is not initialized yet, so
            // repeated calls do not initialize it again.
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }

        @JvmStatic
        fun getInstance(): SharedStore = requireInstance()

        private fun requireInstance(): SharedStore = lazyInstance.value
    }
}
