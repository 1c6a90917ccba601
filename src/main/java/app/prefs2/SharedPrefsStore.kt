/*
 * Implements PreferenceStore on top of one private SharedPreferences file, which is fetched lazily
 * from the application held by AppContextHolder. Primitive types go straight to the matching
 * SharedPreferences calls. Doubles and byte arrays are stored as strings, and Serializable and
 * Parcelable values as JSON through GsonHelper. Every write and remove goes through one shared
 * editor and is committed with apply(), so it reaches disk asynchronously.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.common.util.AppContextHolder
import app.common.util.GsonHelper
import app.common.util.CommonLogger
import com.strings.codec.ByteStrings
import app.support.text.encoding.strings.StringDecoder
import java.io.Serializable

class SharedPrefsStore() : PreferenceStore{

    /**
     * Lazy, so the application context is first looked up on first access rather than at
     * construction.
     */
    private val prefs : SharedPreferences by lazy { AppContextHolder.instance.getApplication().getSharedPreferences(ByteStrings.decode(byteArrayOf(), 31), Context.MODE_PRIVATE)}
    /**
     * A single editor is reused, and each mutating method calls apply() right away, so no change
     * waits for a later commit.
     */
    private val editor by lazy { prefs.edit() }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }
    override fun clear3() {
        editor.clear().apply()
    }
    /**
     * getString is typed as nullable, so the elvis keeps the result non-null.
     */
    override fun getString(key: String, defaultValue: String): String        = prefs.getString(key, defaultValue) ?: defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean     = prefs.getBoolean(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int): Int                 = prefs.getInt(key,defaultValue)
    override fun getFloat(key: String, defaultValue: Float) : Float          = prefs.getFloat(key,defaultValue)
    override fun getLong(key: String, defaultValue: Long) : Long             = prefs.getLong(key,defaultValue)
    override fun getDouble(key: String, defaultValue: Double): Double        = (getString(key, "").toDoubleOrNull() ?: defaultValue)
    /**
     * ISO-8859-1 maps each byte value 0 to 255 to one char, so putBytes round-trips. An empty
     * array reads back as null, the same as a missing key.
     */
    override fun getBytes(key: String): ByteArray?                      = getString(key, "").let { if (it.isNotEmpty()) it.toByteArray(Charsets.ISO_8859_1) else null }

    override fun putBoolean4(key: String, value: Boolean)            { editor.putBoolean(key, value).apply() }
    override fun putInt4(key: String, value: Int)                    { editor.putInt(key,value).apply() }
    override fun putFloat4(key: String, value: Float)                { editor.putFloat(key,value).apply() }
    override fun putLong4(key: String, value: Long)                  { editor.putLong(key,value).apply() }
    override fun putString4(key: String, value: String)               { editor.putString(key,value).apply() }
    override fun putDouble(key: String, value: Double)               { putString4(key,value.toString()) }
    override fun putBytes(key: String, value: ByteArray)             { putString4(key,String(value, Charsets.ISO_8859_1)) }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = GsonHelper.fromJson3(getString(key, ""), clazz)
    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonHelper.toJson3(value)
        // When serialization yields null, only a warning is logged and any earlier value under the
        // key stays.
        if (json!=null) putString4(key, json) else CommonLogger.warn(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 30) + value + ByteStrings.decode(byteArrayOf(), 58))
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = GsonHelper.fromJson3(getString(key, ""), clazz)
    override fun putParcelable(key: String, value: Parcelable) {
        val json = GsonHelper.toJson3(value)
        if (json!=null) putString4(key, json) else CommonLogger.warn(ByteStrings.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 211) + value + ByteStrings.decode(byteArrayOf(), 24))
    }


    companion object {
        @JvmField
        val PREFS_NAME  = ByteStrings.decode(byteArrayOf(), 20)
        private val TAG = StringDecoder.decode(byteArrayOf(), 47)
    }
}
