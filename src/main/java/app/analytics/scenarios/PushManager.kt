/*
 * Starts the JPush scenario SDK once per process and reports its registration ID as a provider
 * entry. An atomic flag guards init, so only the first caller makes the SDK calls. getProviders
 * reads the same flag and returns a disabled, empty entry until init has run. JPush debug mode
 * follows InitStateHolder's initialized state.
 */
package app.analytics.scenarios

import android.content.Context
import app.analytics.events.AppInitializer
import app.analytics.events.AppLogger
import app.analytics.events.InitStateHolder
import app.analytics.events.ProviderSpec
import app.security.strings.StringDecoder
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.text.cipher.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

// JPush (push notifications) initializer.
//
// init() grants JPush data-collection authorization; setup() withdraws it.
object PushManager : AppInitializer {

    private val PUSH_TAG = StringCipher.decode(byteArrayOf(), 177)

    private val STATUS_KEY = StringCipher.decode(byteArrayOf(), 173)

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun statusKey(): String = STATUS_KEY

    override fun isInitialized(): Boolean = initialized.get()

    @JvmStatic
    fun prepare() {}

    override fun init(context: Context) {
        if (isInitialized()) return
        // The plain check above can let two threads through at once; compareAndSet lets only the
        // one that flips the flag continue.
        if (!initialized.compareAndSet(false, true)) return
        JPushInterface.setDebugMode(InitStateHolder.isInitialized())
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        JCollectionAuth.setAuth(context, true)
        AppLogger.log(PUSH_TAG, StringCipher.decode(byteArrayOf(), 210))
        // The ID is only logged here; getProviders fetches it again on every call rather than
        // keeping this value.
        val push = JPushInterface.getRegistrationID(context)

        AppLogger.log(PUSH_TAG, StringDecoder.decode(byteArrayOf(), 68) + push)

    }

    // Withdraws the JPush data-collection authorization.
    override fun setup(context: Context) {
        JCollectionAuth.setAuth(context, false)
        AppLogger.log(PUSH_TAG, StringDecoder.decode(byteArrayOf(), 139))
    }

    fun tag(): String = PUSH_TAG

    override fun getProviders(): Any {
        if (!isInitialized()) {
            // Before init, JPush is not queried at all.
            return ProviderSpec(key = STATUS_KEY, enabled = false, value = "")
        }
        val push = JPushInterface.getRegistrationID(InitStateHolder.getAppContext())
        // Uses the stored application context because this method receives none.
        return ProviderSpec(key = STATUS_KEY, enabled = isInitialized(), value = push)
    }
}
