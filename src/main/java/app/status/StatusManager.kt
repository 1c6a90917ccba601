package app.status

import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.AppContext

/**
 * The app's debug status: true when the installed app is a debuggable build. [initialize] sets it
 * once the SDKs are up; the launcher icon variants ([app.init.InitTask]) wait for it.
 */
object StatusManager {

    private val status = MutableLiveData<Boolean>()

    @JvmStatic
    val state: LiveData<Boolean>
        get() = status

    @JvmStatic
    fun getStatus(): LiveData<Boolean> = status

    @JvmStatic
    fun initialize() {
        val info = AppContext.application.applicationInfo
        status.postValue(info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }
}
