package app.prefs2

import android.os.Parcelable
import app.common.text.crypt.decode.StringDecoder
import app.util.lazy.LazyValue
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Process-wide [PreferenceStore] that forwards every call to a lazily created [SharedPrefsStore].
 */
class PrefsStore: LazyValue<PreferenceStore>(), PreferenceStore {

    companion object {

        private val instanceLazy = lazy { PrefsStore() }

        @JvmStatic
        val instance get() = instanceLazy.value

        @JvmField
        val prefsName = StringDecoder.decode(byteArrayOf(), 64)
    }

    override fun create(): PreferenceStore = SharedPrefsStore()

    override fun getBoolean(k: String, defaultV: Boolean): Boolean {

        return get().getBoolean(k, defaultV)
    }

    override fun getBytes(k: String): ByteArray? {

        return get().getBytes(k)
    }

    override fun getDouble(k: String, defaultV: Double): Double {

        return get().getDouble(k, defaultV)
    }

    override fun getFloat(k: String, defaultV: Float): Float {

        return get().getFloat(k, defaultV)
    }

    override fun getInt(k: String, defaultV: Int): Int {

        return get().getInt(k, defaultV)
    }

    override fun getLong(k: String, defaultV: Long): Long {

        return get().getLong(k, defaultV)
    }

    override fun getString(k: String, defaultV: String): String? {

        return get().getString(k, defaultV)
    }

    override fun putBoolean4(k: String, v: Boolean) {

        get().putBoolean4(k, v)
    }

    override fun putBytes(k: String, v: ByteArray) {

        get().putBytes(k, v)
    }

    override fun putDouble(k: String, v: Double) {

        get().putDouble(k, v)
    }

    override fun putFloat4(k: String, v: Float) {

        get().putFloat4(k, v)
    }

    override fun putInt4(k: String, v: Int) {

        get().putInt4(k, v)
    }

    override fun putLong4(k: String, v: Long) {

        get().putLong4(k, v)
    }

    override fun putString4(k: String, v: String) {

        get().putString4(k, v)
    }

    override fun putParcelable(k: String, v: Parcelable) {

        get().putParcelable(k, v)
    }

    override fun <T : Parcelable?> getParcelable(k: String, v: Class<T>): T? {

        return get().getParcelable(k, v)
    }

    override fun <T : Serializable?> getSerializable(k: String, v: Class<T>): T? {

        return get().getSerializable(k, v)
    }

    override fun putSerializable(k: String, v: Serializable) {

        get().putSerializable(k, v)
    }

    override fun clear3() {

        get().clear3()
    }

    override fun remove(k: String) {

        get().remove(k)
    }
}
