/*
 * Bundles display settings as a data class; the activity class, logger and label are Callables, so
 * their values are produced only when a consumer calls them.
 */
package app.feature.config

import app.sdk.core.common.base.logbackend.LogHelper
import com.app.text.TextCipher
import java.util.concurrent.Callable

data class DisplayConfig(
    val enabled: Boolean = false,
    val policy: DisplayPolicy,
    val activityClass: Callable<Class<*>>,
    val factory: Callable<LogHelper.TagLogger> = Callable { defaultFactory() },
    val verbose: Boolean = false,
    val persistent: Boolean = false,
    val label: Callable<String> = Callable { defaultLabel() },
) {

    fun reset() {}

    companion object {
        private fun defaultFactory(): LogHelper.TagLogger = LogHelper.getDefaultLogger()
        private fun defaultLabel(): String = TextCipher.decode(byteArrayOf(), 68)
    }
}
