/*
 * Keeps one shared string map plus an optional ExtraInfoProvider, reached through getInstance; the
 * put methods return the same editor so calls chain, and getValues hands back the live map, not a
 * copy, so later puts show through it.
 */
package app.prefs.impl

import androidx.collection.ArrayMap
import util.StringCipher

class PrefsEditor private constructor() {

    private val values: MutableMap<String, String> = ArrayMap()

    /**
     * Stays null until setListener is called, so getListener callers must handle null.
     */
    private var listener: ExtraInfoProvider? = null

    fun put(key: String, value: String): PrefsEditor {
        values[key] = value
        return this
    }

    fun putAllValues(values: Map<String, String>): PrefsEditor {
        this.values.putAll(values)
        return this
    }

    /**
     * Clearing first drops keys missing from the argument, unlike putAllValues, which only adds or
     * overwrites.
     */
    fun replaceValues(values: Map<String, String>): PrefsEditor {
        this.values.clear()
        this.values.putAll(values)
        return this
    }

    fun getValues(): Map<String, String> {
        return values
    }

    fun setListener(listener: ExtraInfoProvider) {
        this.listener = listener
    }

    fun getListener(): ExtraInfoProvider? {
        return listener
    }

    companion object {
        @JvmField
        val LABEL: String = StringCipher.decode(byteArrayOf(), 108)
        private val lazyInstance: PrefsEditor by lazy { PrefsEditor() }

        @JvmStatic
        fun getInstance(): PrefsEditor {
            return lazyInstance
        }
    }
}
