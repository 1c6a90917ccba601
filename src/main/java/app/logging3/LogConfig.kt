/*
 * Holds a single lazily created, process-wide logging switch that starts disabled, plus a decoded
 * tag exposed to Java as a static field.
 */
package app.logging3

import com.kit.strings.StringCipher

class LogConfig private constructor() {

    var enabled: Boolean = false

    companion object {
        @JvmField
        val TAG = StringCipher.decode(byteArrayOf(), 127)
        private val lazyInstance: Lazy<LogConfig> = lazy { LogConfig() }

        @JvmStatic
        val instance: LogConfig
            get() = lazyInstance.value
    }
}
