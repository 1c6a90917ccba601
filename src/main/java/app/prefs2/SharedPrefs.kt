package app.prefs2

import android.os.Parcelable
import java.io.Serializable

object SharedPrefs {
    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) {
        PrefsStore.getInstance().putParcelable(key, value)
    }

    @JvmStatic
    fun <T : Serializable> getSerializableObject(key: String, clazz: Class<T>): T {
        return PrefsStore.getInstance().getSerializable(key, clazz)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        PrefsStore.getInstance().putSerializable(key, value)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T {
        return PrefsStore.getInstance().getParcelable(key, clazz)
    }

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) {
        PrefsStore.getInstance().putBytes(key, value)
    }

    @JvmStatic
    fun getBytes(key: String): ByteArray {
        return PrefsStore.getInstance().getBytes(key)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        PrefsStore.getInstance().putInt(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        PrefsStore.getInstance().putLong(key, value)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        PrefsStore.getInstance().putDouble(key, value)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        PrefsStore.getInstance().putFloat(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsStore.getInstance().putString(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsStore.getInstance().putBoolean(key, value)
    }

    @JvmStatic
    fun getInt(key: String, fallback: Int): Int {
        return PrefsStore.getInstance().getInt(key, fallback)
    }

    @JvmStatic
    fun getLong(key: String, fallback: Long): Long {
        return PrefsStore.getInstance().getLong(key, fallback)
    }

    @JvmStatic
    fun getDouble(key: String, fallback: Double): Double {
        return PrefsStore.getInstance().getDouble(key, fallback)
    }

    @JvmStatic
    fun getFloat(key: String, fallback: Float): Float {
        return PrefsStore.getInstance().getFloat(key, fallback)
    }

    @JvmStatic
    fun getString(key: String, fallback: String): String {
        return PrefsStore.getInstance().getString(key, fallback)
    }

    @JvmStatic
    fun getBoolean(key: String, fallback: Boolean): Boolean {
        return PrefsStore.getInstance().getBoolean(key, fallback)
    }

    @JvmStatic
    fun remove(key: String) {
        PrefsStore.getInstance().remove(key)
    }

    @JvmStatic
    fun clear() {
        PrefsStore.getInstance().clear()
    }
}
