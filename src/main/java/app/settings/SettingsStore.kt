/*
 * Keeps a process-wide store of long and boolean settings in MMKV's default instance. Each
 * property works out its storage key on every read and write by passing a byte array and an
 * integer to a decoder, then hands that key to MMKV. The single store is built lazily on the first
 * access to instance, which is when MMKV's default instance is opened.
 */
package app.settings

import app.core.text.codec.decoder.StringDecoder
import com.shield.strings.StringCipher
import com.tencent.mmkv.MMKV

/**
 * The private constructor makes instance the only way to reach a store.
 */
class SettingsStore private constructor() {
    
    private val mmkv: MMKV = MMKV.defaultMMKV()
    
    companion object {
        // Kotlin's default lazy mode is synchronized, so threads racing on the first access still
        // share one store.
        private val instanceLazy: Lazy<SettingsStore> = lazy { SettingsStore() }
        
        val instance: SettingsStore
            get() = instanceLazy.value
    }
    
    /**
     * A getter returns 0L when nothing is stored under the key yet.
     */
    var storedLong1: Long
        get() = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 94), 0L)
        set(value) {
            mmkv.encode(StringCipher.decode(byteArrayOf(), 94), value)
        }
    
    var storedLong2: Long
        get() = mmkv.decodeLong( StringDecoder.decode(byteArrayOf(), 242), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 242), value)
        }
    
    /**
     * A flag reads as false until some code has stored a value for it.
     */
    var storedFlag1: Boolean
        get() = mmkv.decodeBool( StringDecoder.decode(byteArrayOf(), 98), false)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 98), value)
        }
    
    var storedLong3: Long
        get() = mmkv.decodeLong( StringDecoder.decode(byteArrayOf(), 198), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 198), value)
        }
    
    var storedFlag2: Boolean
        get() = mmkv.decodeBool( StringDecoder.decode(byteArrayOf(), 91), false)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 91), value)
        }
    
    var storedLong4: Long
        get() = mmkv.decodeLong( StringDecoder.decode(byteArrayOf(), 151), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 151), value)
        }
    
    var storedFlag3: Boolean
        get() = mmkv.decodeBool( StringDecoder.decode(byteArrayOf(), 70), false)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 70), value)
        }
    
    var storedLong5: Long
        get() = mmkv.decodeLong( StringDecoder.decode(byteArrayOf(), 152), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 152), value)
        }
    
    /**
     * Like storedLong1, this key comes from StringCipher rather than StringDecoder.
     */
    var storedFlag4: Boolean
        get() = mmkv.decodeBool(StringCipher.decode(byteArrayOf(), 91), false)
        set(value) {
            mmkv.encode(StringCipher.decode(byteArrayOf(), 91), value)
        }
    
    var storedLong6: Long
        get() = mmkv.decodeLong( StringDecoder.decode(byteArrayOf(), 106), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 106), value)
        }
}
