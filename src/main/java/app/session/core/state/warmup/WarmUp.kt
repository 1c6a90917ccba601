/*
 * Holds a LiveData that starts false and is posted whether the application's flags carry
 * FLAG_DEBUGGABLE once warmUp runs. Because postValue hands the value to the main thread,
 * observers see it only on a later main-loop pass.
 */
package app.session.core.state.warmup

import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.common.lib.core.context.AppContextHolder

/**
 * Set up during SdkManager's start; its state tells whether the app runs as a debuggable build
 * (SdkManager.isWarmedUp, the check the root/debug gates read).
 */
object WarmUp {
    private val state = MutableLiveData(false)

    @JvmStatic
    fun warmUp() {
        val info = AppContextHolder.context().applicationInfo
        state.postValue(info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    @JvmStatic
    fun readyState(): LiveData<Boolean> = state
}
