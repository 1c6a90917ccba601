/*
 * Wraps the default MMKV instance in typed put and get calls with defaults. Every call goes
 * through the nullable store, so a null store drops writes. Getters then return their default,
 * except getStringSet, which returns null. The get operator chooses a typed getter from the
 * runtime type of the default value.
 */
package app.util

import android.os.Parcelable
import app.lifecycle2.AppManager
import com.tencent.mmkv.MMKV
import java.util.Collections

object KvStore {

    // The default instance is only available after MMKV has been initialized
    var store: MMKV? = try {
        // If this throws IllegalStateException, MMKV is initialized with the application from
        // AppManager and the default instance is fetched again.
        MMKV.defaultMMKV()
    } catch (e: IllegalStateException) {
        MMKV.initialize(AppManager.requireApplication())
        MMKV.defaultMMKV()
    }

    fun put(key: String, value: Any?) {
        // Null, sets, Parcelables and any other unlisted type are not written; use putStringSet or
        // putParcelable for those.
        when (value) {
            is String -> store?.encode(key, value)
            is Float -> store?.encode(key, value)
            is Boolean -> store?.encode(key, value)
            is Int -> store?.encode(key, value)
            is Long -> store?.encode(key, value)
            is Double -> store?.encode(key, value)
            is ByteArray -> store?.encode(key, value)
            is Void -> { }
        }
    }


    fun remove(key:String){
        store?.removeValueForKey(key)
    }

    fun <T : Parcelable?> getParcelable(key: String, cls: Class<T>): T? {
        return store?.decodeParcelable(key,cls)
    }

    fun getStringSet(key: String) =
        store?.decodeStringSet(key, Collections.emptySet())

    fun getBoolean(key: String, default: Boolean = false) =
        store?.decodeBool(key, default) ?: default

    fun <T : Parcelable?> putParcelable(key: String, parcelable: T?) {
        parcelable ?: return
        store?.encode(key, parcelable)
    }


    fun getDouble(key: String, default: Double = 0.0) =
        store?.decodeDouble(key, default) ?: default

    fun getInt(key: String, default: Int = 0) =
        store?.decodeInt(key, default) ?: default

    fun clear() {
        store?.clearAll()
    }

    /**
     * A null decode result becomes an empty array rather than null.
     */
    fun getBytes(key: String) =
        store?.decodeBytes(key) ?: ByteArray(0)

    fun getString(key: String, default: String = "") =
        store?.decodeString(key, default) ?: default

    fun putStringSet(key: String, set: Set<String>?) {
        set ?: return
        store?.encode(key, set)
    }

    fun getFloat(key: String, default: Float = 0f) =
        store?.decodeFloat(key, default) ?: default

    fun getLong(key: String, default: Long = 0) =
        store?.decodeLong(key, default) ?: default

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, value: T): T = when (value) {
        is String -> getString(key, value)
        is Float -> getFloat(key, value)
        is Boolean -> getBoolean(key, value)
        is Int -> getInt(key, value)
        is Long -> getLong(key, value)
        is Double -> getDouble(key, value)
        is ByteArray -> getBytes(key)
        else -> value
    } as T

}
