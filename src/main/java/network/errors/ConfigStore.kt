/*
 * Reads settings from a string map found through the registry and converts them to strings, ints,
 * booleans and arrays. Each typed getter goes through getValues, which looks up the cache entry
 * again on every call instead of keeping the map. A missing entry or key gives the default or an
 * empty result. currentValue is separate state, taken from the device property when the object
 * initializes.
 */
package network.errors

import app.session.state.cache.model.Lookup
import app.session.state.cache.store.impl.Registry
import app.session.state.SdkManager
import kotlin.jvm.JvmStatic

object ConfigStore {
    private var currentValue: String = SdkManager.instance.getDeviceProp()
    
    @JvmStatic
    fun getCurrentValue(): String {
        return currentValue
    }
    
    @JvmStatic
    fun setCurrentValue(value: String) {
        currentValue = value
    }
    
    @JvmStatic
    fun initialize() {
    }
    
    @Synchronized
    fun getValues(): Map<String, String>? {
        val cache = getCacheEntry()
        return cache?.getValues()
    }
    
    fun getCacheEntry(): ListAdapter? {
        val lookup: Lookup<ListAdapter>? = Registry.instance().find()
        return lookup?.value()
    }
    
    fun getString(key: String): String {
        return getValues()?.get(key) ?: ""
    }
    
    fun getInt(key: String, default: Int): Int {
        val value = getValues()?.get(key) ?: return default
        // An empty value or a value that is not a number gives the default, so "12" gives 12 and
        // "abc" gives default.
        if (value.isEmpty()) return default
        try {
            return value.toInt()
        } catch (e: Exception) {
            return default
        }
    }
    
    fun getBoolean(key: String, default: Boolean): Boolean {
        // Any nonzero stored number reads as true: "2" gives true, "0" gives false, and text that
        // is not a number gives the default.
        val defaultInt = if (default) 1 else 0
        return getInt(key, defaultInt) != 0
    }
    
    fun splitToStrings(key: String): Array<String> {
        val values = getString(key)
        if (values.isEmpty()) {
            return emptyArray()
        }
        // Pieces are trimmed but not filtered, so "a, ,b" gives three entries, one of them empty.
        val parts = values.split(',')
        return if (parts.isEmpty()) emptyArray() else parts.map { it.trim() }.toTypedArray()
    }
    
    fun parseIntArray(key: String): IntArray {
        val items = splitToStrings(key)
        if (items.isEmpty()) {
            return IntArray(0)
        }
        val result = IntArray(items.size)
        for (i in items.indices) {
            val item = items[i]
            // Entries that do not parse become 0 instead of being dropped, so "1,x,3" gives
            // [1,0,3].
            result[i] = item.toIntOrNull() ?: 0
        }
        return result
    }
}
