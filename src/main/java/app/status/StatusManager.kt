/*
 * A thin facade over WarmUp: state and getStatus return the same LiveData, and initialize runs
 * warmUp. Observers therefore get the debuggable flag only after initialize has been called.
 */
package app.status

import androidx.lifecycle.LiveData
import app.session.core.state.warmup.WarmUp

/**
 * The app's debug status: true when the installed app is a debuggable build. It is the state
 * the SDK start sets up ([WarmUp], run by SdkManager); the launcher icon variants
 * ([app.init.InitTask]) wait for it.
 */
object StatusManager {

    @JvmStatic
    val state: LiveData<Boolean>
        get() = WarmUp.readyState()

    @JvmStatic
    fun getStatus(): LiveData<Boolean> = WarmUp.readyState()

    @JvmStatic
    fun initialize() {
        WarmUp.warmUp()
    }
}
