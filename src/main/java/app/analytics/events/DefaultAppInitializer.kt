/*
 * Implements the initializer as a singleton that stores the application context in InitStateHolder
 * and then forwards the work to PushManager. The holder's flag, set through setInitialized, gates
 * a repeat PushManager.init call and the debug logging, while isInitialized reports PushManager's
 * own state instead. Listeners registered here receive each event from notifyEvent after it is
 * logged.
 */
package app.analytics.events

import android.app.Application
import android.content.Context
import app.analytics.scenarios.PushManager
import app.security.StringDecoder
import com.crypto.strings.StringCipher

object DefaultAppInitializer : AppInitializer {

    private val listeners = ListenerRegistry()
    /**
     * The default 0xFF has bit 0 set, so repeat init calls start PushManager unless setLogFlags
     * clears that bit; for example, 0xFE skips it.
     */
    private var logFlags: Int = 0xFF

    override fun init(context: Context) {
        // Uses the application context, so the stored context outlives any Activity that is passed
        // in.
        val app = if (context is Application) context else context.applicationContext
        InitStateHolder.attachContext(app)

        val alreadyReady = InitStateHolder.isInitialized()
        if (alreadyReady) {
            // While the flag is set, bit 0 of logFlags decides whether PushManager is started
            if (logFlags and 0x1 != 0) {
                PushManager.init(app)
            }
            InitGatedLog.logDebug(
                StringCipher.decode(byteArrayOf(), 71),
                StringDecoder.decode(byteArrayOf(), 110) + logFlags
            )
        } else {
            PushManager.init(app)
        }
    }

    override fun isInitialized(): Boolean {
        return PushManager.isInitialized()
    }

    override fun setup(context: Context) {
        val app = if (context is Application) context else context.applicationContext
        InitStateHolder.attachContext(app)
        PushManager.setup(app)
    }

    override fun getProviders(): Any {
        // Wraps PushManager's result in a one-element list and logs that element only while the
        // flag is set.
        val res = listOf(PushManager.getProviders())
        if (InitStateHolder.isInitialized()) {
            res.forEach { item ->
                InitGatedLog.logDebug(
                    StringDecoder.decode(byteArrayOf(), 60),
                    StringDecoder.decode(byteArrayOf(), 68) + item
                )
            }
        }
        return res
    }

    fun setInitialized(value: Boolean) {
        InitStateHolder.setInitialized(value)
    }

    fun addListener(listener: EventSink): Boolean {
        return listeners.addListener(listener)
    }

    fun removeListener(listener: EventSink): Boolean {
        return listeners.removeListener(listener)
    }

    fun setLogFlags(flags: Int) {
        logFlags = flags
    }

    fun notifyEvent(tag: String, message: String) {
        InitGatedLog.logDebug(
            StringDecoder.decode(byteArrayOf(), 149),
            StringCipher.decode(byteArrayOf(), 161) + tag +
                StringDecoder.decode(byteArrayOf(), 200) + message + "]"
        )
        // Dispatch comes after the log call, so listeners get the event only after it has been
        // logged.
        listeners.dispatch(tag, message)
    }
}
