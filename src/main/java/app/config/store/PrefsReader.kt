/*
 * Reads typed settings from the map returned by ConfigReader.getConfigMap, where every value is
 * held as a string. lookupValue turns a missing map or key into an empty string. The typed getters
 * parse that string and fall back to a default. The properties and functions below bind fixed keys
 * to those getters. Nothing is cached, so each access reads the current map again.
 */
package app.config.store

import app.common.text.StringDecoder
import app.common.util.GsonHelper
import app.config.keys.ConfigKeys
import com.google.gson.reflect.TypeToken
import com.k.y.util

object PrefsReader {

    /**
     * A concrete subclass, so Gson can see the full List<String> type at runtime.
     */
    class StringListTypeToken : TypeToken<List<String>>()

    fun lookupValue(key: String): String = ConfigReader.getConfigMap()?.get(key).orEmpty()

    /**
     * Empty or unparsable text yields the default, so "12x" gives defaultValue rather than 12.
     */
    fun getIntValue(key: String, defaultValue: Int = 0): Int =
        lookupValue(key).toIntOrNull() ?: defaultValue

    fun getDoubleValue(key: String, defaultValue: Double = 0.0): Double =
        lookupValue(key).toDoubleOrNull() ?: defaultValue

    fun getLongValue(key: String, defaultValue: Long = 0L): Long =
        lookupValue(key).toLongOrNull() ?: defaultValue

    fun getFloatValue(key: String, defaultValue: Float = 0f): Float =
        lookupValue(key).toFloatOrNull() ?: defaultValue

    // Booleans are stored as integers; any non-zero value counts as true.
    fun getBooleanSetting(key: String, defaultValue: Boolean = false): Boolean =
        getIntValue(key, if (defaultValue) 1 else 0) != 0

    // The stored value is a JSON array of strings; an empty value yields null.
    fun parseStringList(data: String): List<String>? =
        lookupValue(data).takeIf { it.isNotEmpty() }?.let {
            // The function's argument is a config key, not JSON; Gson parses the value stored
            // under that key.
            GsonHelper.fromJsonType(it, StringListTypeToken().type) as List<String>?
        }

    /**
     * Elements that are not integers become 0, so ["5", "x"] gives [5, 0] rather than failing.
     */
    fun parseIntList(data: String): List<Int>? = parseStringList(data)?.map { it.toIntOrNull() ?: 0 }

    val stringListValue: List<String>?
        get() = parseStringList(StringDecoder.decode(byteArrayOf(), 165))

    /**
     * A missing or unparsable value gives 60 here and 15000 for timeoutMillis.
     */
    val intSetting: Int
        get() = getIntValue(StringDecoder.decode(byteArrayOf(), 35), 60)

    val timeoutMillis: Long
        get() = getLongValue(util.decode(byteArrayOf(), 66), 15000L)

    /**
     * This one and isOtherEnabled default to true when the key is absent, while isEnabledFlag
     * defaults to false.
     */
    val isFeatureEnabled: Boolean
        get() = getBooleanSetting(ConfigKeys.featureKey(), true)

    val isOtherEnabled: Boolean
        get() = getBooleanSetting(util.decode(byteArrayOf(), 169), true)

    val isEnabledFlag: Boolean
        get() = getBooleanSetting(util.decode(byteArrayOf(), 223))

    fun getLongDefaultValue(defaultValue: Long = 0L): Long =
        getLongValue(util.decode(byteArrayOf(), 22), defaultValue)

    fun getLongWithDefault(defaultValue: Long = 0L): Long =
        getLongValue(util.decode(byteArrayOf(), 143), defaultValue)

    fun getLongSetting(defaultValue: Long = 0L): Long =
        getLongValue(util.decode(byteArrayOf(), 249), defaultValue)

    fun getLongCount(defaultValue: Long = 0L): Long =
        getLongValue(util.decode(byteArrayOf(), 8), defaultValue)

    fun getLongLimit(defaultValue: Long = 0L): Long =
        getLongValue(util.decode(byteArrayOf(), 146), defaultValue)

    fun getIntDefault(defaultValue: Int = 0): Int =
        getIntValue(util.decode(byteArrayOf(), 219), defaultValue)

    fun getFloatSetting(defaultValue: Float = 1.0f): Float =
        getFloatValue(util.decode(byteArrayOf(), 88), defaultValue)

    fun getFloatDefault(defaultValue: Float = 0f): Float =
        getFloatValue(StringDecoder.decode(byteArrayOf(), 222), defaultValue)

    val stringList: List<String>?
        get() = parseStringList(util.decode(byteArrayOf(), 117))
}
