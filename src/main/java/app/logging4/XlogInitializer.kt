/*
 * Module initializer that, on the main thread, starts an XlogLogger in attachBaseContext and
 * installs it as PrefixLogger's value. On terminate it logs an info message through CommonLogger
 * and then closes the xlog appender. Its other hooks are empty.
 */
package app.logging4

import android.app.Application
import android.content.Context
import app.common.util.CommonLogger
import app.log.PrefixLogger
import app.plugin.loader.ModulePriorityConstants
import app.plugin.loader.ModuleInitializer
import app.strings.StringDecoder
import com.strings.codec.ByteStrings
import com.tencent.mars.xlog.Log

internal class XlogInitializer : ModuleInitializer {
    companion object {
        @JvmField
        val logTag = ByteStrings.decode(byteArrayOf(), 147)
    }

    override fun getPriority(): Int = ModulePriorityConstants.MESSAGE_MONITOR.value

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onLowMemory(application: Application) {}

    override fun attachBaseContext(application: Application, appContext: Context, isMainThread: Boolean) {
        // Off the main thread nothing is created, so no native library is loaded and no appender
        // is opened there.
        if (!isMainThread) {
            return
        }
        val logger = XlogLogger()
        // start runs before setValue and reads PrefixLogger's prefix and enabled flag, so those
        // must already be configured.
        logger.start()

        val prefixed = PrefixLogger.getInstance()
        prefixed.setValue(logger)
    }

    override fun onAppCreate(application: Application, isMainProcess: Boolean) {}

    override fun onTerminate(application: Application) {
        CommonLogger.info(
            StringDecoder.decode(byteArrayOf(), 221),
            StringDecoder.decode(byteArrayOf(), 236),
        )
        // The info message is issued before the appender is closed.
        Log.appenderClose()
    }
}
