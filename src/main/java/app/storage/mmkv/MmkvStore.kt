/*
 * Implements the preference interface on one MMKV instance, so every put, get, remove and clear3
 * works on the same store. Strings, primitives, byte arrays and Parcelables go straight to MMKV.
 * Serializable values pass through Gson and are stored as JSON strings under the given key, so
 * getString on that key returns the JSON text.
 */
package app.storage.mmkv

import android.os.Parcelable
import app.common.util.GsonHelper
import app.prefs2.PreferenceStore
import com.tencent.mmkv.MMKV
import com.text.cipher.StringCipher
import java.io.Serializable

/**
 * MMKV-backed [PreferenceStore].
 *
 * The MMKV instance is opened lazily by id on first use; MMKV itself is
 * initialized by [MmkvInitializer] before this store is installed.
 * Serializable values are stored as JSON strings.
 */
class MmkvStore : PreferenceStore {
    /**
     * Lazy, so the instance is opened once, on the first put or get.
     */
    private val mmkv by lazy { MMKV.mmkvWithID(StringCipher.decode(byteArrayOf(), 250)) }
    override fun putString4(key: String, value: String) { mmkv.encode(key, value) }
    override fun putParcelable(key: String, value: Parcelable) { mmkv.encode(key, value) }
    override fun putInt4(key: String, value: Int) { mmkv.encode(key, value) }
    override fun putLong4(key: String, value: Long) { mmkv.encode(key, value) }
    override fun putBoolean4(key: String, value: Boolean) { mmkv.encode(key, value) }
    override fun putBytes(key: String, value: ByteArray) { mmkv.encode(key, value) }
    override fun putFloat4(key: String, value: Float) { mmkv.encode(key, value) }
    override fun putDouble(key: String, value: Double) { mmkv.encode(key, value) }
    override fun putSerializable(key: String, value: Serializable) {
        // If Gson yields null or empty text, nothing is written and any earlier value under the
        // key stays.
        val json = GsonHelper.toJson3(value) ?: ""
        if (json.isNotEmpty()) putString4(key, json)
    }

    /**
     * The elvis operator turns a null from decodeString into the default, so callers always get a
     * non-null string.
     */
    override fun getString(key: String, defaultValue: String): String =
        mmkv.decodeString(key, defaultValue) ?: defaultValue
    override fun getBytes(key: String): ByteArray? = mmkv.decodeBytes(key)
    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = mmkv.decodeParcelable(key, clazz)
    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)
    /**
     * A missing key is read as an empty string, which is passed to Gson unchanged.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = GsonHelper.fromJson3(getString(key, ""), clazz)

    override fun clear3() {
        mmkv.clearAll()
    }
    override fun remove(key: String) { mmkv.remove(key) }
}
