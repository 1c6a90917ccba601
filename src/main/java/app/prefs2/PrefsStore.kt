/*
 * Gives the app one shared preference store. Callers reach it through instance. Each typed read,
 * write, remove and clear call is passed unchanged, with its key and default, to the
 * PreferenceStore that getOrCreate() returns, and create() builds that as a SharedPrefsStore. No
 * method does work of its own before forwarding, so defaults and missing keys behave as the
 * backing store handles them.
 */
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

        /**
         * Kotlin's lazy synchronizes by default, so concurrent first reads of instance still build
         * a single PrefsStore.
         */
        private val instanceLazy = lazy { PrefsStore() }

        /**
         * JvmStatic lets Java callers use PrefsStore.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        val instance get() = instanceLazy.value

        /**
         * JvmField exposes prefsName as a plain static field, computed by StringDecoder when the
         * class initializes.
         */
        @JvmField
        val prefsName = StringDecoder.decode(byteArrayOf(), 64)
    }

    /**
     * LazyValue calls this hook to build the delegate that every method below reaches through
     * getOrCreate().
     */
    override fun create(): PreferenceStore = SharedPrefsStore()

    override fun getBoolean(k: String, defaultV: Boolean): Boolean {

        return getOrCreate().getBoolean(k, defaultV)
    }

    override fun getBytes(k: String): ByteArray? {

        return getOrCreate().getBytes(k)
    }

    override fun getDouble(k: String, defaultV: Double): Double {

        return getOrCreate().getDouble(k, defaultV)
    }

    override fun getFloat(k: String, defaultV: Float): Float {

        return getOrCreate().getFloat(k, defaultV)
    }

    override fun getInt(k: String, defaultV: Int): Int {

        return getOrCreate().getInt(k, defaultV)
    }

    override fun getLong(k: String, defaultV: Long): Long {

        return getOrCreate().getLong(k, defaultV)
    }

    /**
     * The result stays nullable even with a non-null default, so callers must still handle null
     * from the backing store.
     */
    override fun getString(k: String, defaultV: String): String? {

        return getOrCreate().getString(k, defaultV)
    }

    override fun putBoolean4(k: String, v: Boolean) {

        getOrCreate().putBoolean4(k, v)
    }

    override fun putBytes(k: String, v: ByteArray) {

        getOrCreate().putBytes(k, v)
    }

    override fun putDouble(k: String, v: Double) {

        getOrCreate().putDouble(k, v)
    }

    override fun putFloat4(k: String, v: Float) {

        getOrCreate().putFloat4(k, v)
    }

    override fun putInt4(k: String, v: Int) {

        getOrCreate().putInt4(k, v)
    }

    override fun putLong4(k: String, v: Long) {

        getOrCreate().putLong4(k, v)
    }

    override fun putString4(k: String, v: String) {

        getOrCreate().putString4(k, v)
    }

    override fun putParcelable(k: String, v: Parcelable) {

        getOrCreate().putParcelable(k, v)
    }

    /**
     * The Class argument is passed through so the backing store can return the value typed as T.
     */
    override fun <T : Parcelable?> getParcelable(k: String, v: Class<T>): T? {

        return getOrCreate().getParcelable(k, v)
    }

    override fun <T : Serializable?> getSerializable(k: String, v: Class<T>): T? {

        return getOrCreate().getSerializable(k, v)
    }

    override fun putSerializable(k: String, v: Serializable) {

        getOrCreate().putSerializable(k, v)
    }

    override fun clear3() {

        getOrCreate().clear3()
    }

    override fun remove(k: String) {

        getOrCreate().remove(k)
    }
}
