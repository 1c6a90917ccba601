/*
 * Implements the settings store on one MMKV instance that is opened lazily on first access,
 * passing keys and defaults straight to MMKV's typed decode and encode calls.
 */
package app.storage2

import com.tencent.mmkv.MMKV
import app.common.strings.codec.runtime.StringDecoder

internal class MmkvStore : SettingsStore {

    // Mode 2 opens the store in multi-process mode.
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decodeText(ByteArray(0), 10), 2)
    }

    override fun getString(key: String, defaultValue: String): String {
        // decodeString can return null, so the default is applied again to keep the return type
        // non-null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    companion object {
        init {
            StringDecoder.decodeText(ByteArray(0), 9)
        }
    }
}
