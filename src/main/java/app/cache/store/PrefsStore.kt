/*
 * Keeps simple values in one private SharedPreferences file, which is opened from the application
 * on first use. Each put gets a new editor, writes one key and calls apply, which saves in the
 * background, then returns the value it was given. Objects are stored as strings and booleans are
 * stored as ints.
 */
package app.cache.store

import android.content.Context
import android.content.SharedPreferences
import app.base.ui.AppContext
import com.google.gson.Gson
import util.StringDecoder

object PrefsStore {

    private val preferences: SharedPreferences by lazy {
        AppContext.getApplication()
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 199), Context.MODE_PRIVATE)
    }

    /**
     * Each access calls edit() again, so a change must be written and applied on the same editor
     * that one access returns, as the chained calls here do.
     */
    private val editor: SharedPreferences.Editor get() = preferences.edit()
    private inline fun edit2(block: SharedPreferences.Editor.() -> Unit) {
        editor.apply { block() }.apply()
    }

    private val gson: Gson get() = AppContext.requiredDelegate.getGson()

    fun delete(key: String): Boolean {
        editor.apply { remove(key) }.apply()
        return true
    }

    /** ********* PUT ****************/
    fun putObject(key: String, value: Any): String {
        // Text is stored as it is, so the String abc is saved without JSON quotes, while any other
        // value is converted to JSON with Gson.
        val jsonString: String = if (value is CharSequence) {
            value.toString()
        } else {
            gson.toJson(value)
        }
        return putString(key, jsonString)
    }

    fun putString(key: String, value: String): String {
        editor.apply {
            putString(key, value)
        }.apply()
        return value
    }

    fun putInt(key: String, value: Int): Int {
        editor.apply { putInt(key, value) }.apply()
        return value
    }

    fun putLong(key: String, value: Long): Long {
        editor.apply { putLong(key, value) }.apply()
        return value
    }

    // Booleans are stored as ints (1 or 0).
    fun putBoolean(key: String, value: Boolean): Boolean {
        editor.apply { putInt(key, if (value) 1 else 0) }.apply()
        return value
    }

    /** ********* GET ****************/
    fun getInt2(key: String, defValue: Int = 0): Int {
        return preferences.getInt(key, defValue)
    }

    fun getLong2(key: String, defValue: Long = 0): Long {
        return preferences.getLong(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return preferences.getInt(key, if (defValue) 1 else 0) != 0
    }

    fun getString3(key: String): String {
        // A missing key or a null stored value gives an empty string, and no other default can be
        // passed.
        return preferences.getString(key, "") ?: ""
    }

}
