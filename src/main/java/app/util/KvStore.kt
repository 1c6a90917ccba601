package app.util

import android.os.Parcelable
import app.lifecycle2.AppManager
import com.tencent.mmkv.MMKV
import java.util.Collections

object KvStore {

    // The default instance is only available after MMKV has been initialized
    var store: MMKV? = try {
        MMKV.o0o0O000()
    } catch (e: IllegalStateException) {
        MMKV.o0OOo0o0(AppManager.getContext())
        MMKV.o0o0O000()
    }

    fun put(key: String, value: Any?) {
        when (value) {
            is String -> store?.oOoOo0O(key, value)
            is Float -> store?.Ooooo0o(key, value)
            is Boolean -> store?.oooOoO0O(key, value)
            is Int -> store?.oo0oOo0o(key, value)
            is Long -> store?.o00oOOoO(key, value)
            is Double -> store?.oOO0o0OO(key, value)
            is ByteArray -> store?.o00OoO00(key, value)
            is Void -> { }
        }
    }


    fun remove(key:String){
        store?.ooOoOOoO(key)
    }

    fun <T : Parcelable?> getParcelable(key: String, cls: Class<T>): T? {
        return store?.ooO0(key,cls)
    }

    fun getStringSet(key: String) =
        store?.oOooOOO(key, Collections.emptySet())

    fun getBoolean(key: String, default: Boolean = false) =
        store?.ooO0Oo0o(key, default) ?: default

    fun <T : Parcelable?> putParcelable(key: String, parcelable: T?) {
        parcelable ?: return
        store?.oO0o0oO(key, parcelable)
    }


    fun getDouble(key: String, default: Double = 0.0) =
        store?.ooO00O00(key, default) ?: default

    fun getInt(key: String, default: Int = 0) =
        store?.ooOoO0Oo(key, default) ?: default

    fun clear() {
        store?.clearAll()
    }

    fun getBytes(key: String) =
        store?.oOOOoooO(key) ?: ByteArray(0)

    fun getString(key: String, default: String = "") =
        store?.o0O0O00o(key, default) ?: default

    fun putStringSet(key: String, set: Set<String>?) {
        set ?: return
        store?.o0O000Oo(key, set)
    }

    fun getFloat(key: String, default: Float = 0f) =
        store?.ooOo0Oo(key, default) ?: default

    fun getLong(key: String, default: Long = 0) =
        store?.o00O0ooo(key, default) ?: default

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
