/*
 * Offers static key-value helpers, callable from Java via @JvmStatic, that each forward to
 * PrefsStore.instance. Int, long, float, string and boolean writes go to the numbered put
 * variants, and clear goes to clear3. Typed primitive reads take a fallback, while the bytes,
 * parcelable and serializable reads return the store's nullable result as is.
 */
package app.prefs2

import android.os.Parcelable
import java.io.Serializable

object SharedPrefs {
    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) {
        PrefsStore.instance.putParcelable(key, value)
    }

    /**
     * The class is passed through so the store can return a typed T; the method name differs from
     * the store's getSerializable.
     */
    @JvmStatic
    fun <T : Serializable> getSerializableObject(key: String, clazz: Class<T>): T? {
        return PrefsStore.instance.getSerializable(key, clazz)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        PrefsStore.instance.putSerializable(key, value)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return PrefsStore.instance.getParcelable(key, clazz)
    }

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) {
        PrefsStore.instance.putBytes(key, value)
    }

    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        return PrefsStore.instance.getBytes(key)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        PrefsStore.instance.putInt4(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        PrefsStore.instance.putLong4(key, value)
    }

    /**
     * Unlike the other numeric writes, doubles use the unnumbered putDouble.
     */
    @JvmStatic
    fun putDouble(key: String, value: Double) {
        PrefsStore.instance.putDouble(key, value)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        PrefsStore.instance.putFloat4(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsStore.instance.putString4(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsStore.instance.putBoolean4(key, value)
    }

    @JvmStatic
    fun getInt(key: String, fallback: Int): Int {
        return PrefsStore.instance.getInt(key, fallback)
    }

    @JvmStatic
    fun getLong(key: String, fallback: Long): Long {
        return PrefsStore.instance.getLong(key, fallback)
    }

    @JvmStatic
    fun getDouble(key: String, fallback: Double): Double {
        return PrefsStore.instance.getDouble(key, fallback)
    }

    @JvmStatic
    fun getFloat(key: String, fallback: Float): Float {
        return PrefsStore.instance.getFloat(key, fallback)
    }

    /**
     * The elvis turns a null from the store into the fallback, so callers always get a non-null
     * String, e.g. getString(key, "none") yields "none" if the store returns null.
     */
    @JvmStatic
    fun getString(key: String, fallback: String): String {
        return PrefsStore.instance.getString(key, fallback) ?: fallback
    }

    @JvmStatic
    fun getBoolean(key: String, fallback: Boolean): Boolean {
        return PrefsStore.instance.getBoolean(key, fallback)
    }

    @JvmStatic
    fun remove(key: String) {
        PrefsStore.instance.remove(key)
    }

    /**
     * Forwards to clear3 with no argument, so what gets wiped is decided by the store, not here.
     */
    @JvmStatic
    fun clear() {
        PrefsStore.instance.clear3()
    }
}
