package app.framework.core.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Whether the app is in the foreground (process lifecycle started), as SdkManager's tracker observes it. */
class StatusCenter private constructor() {
    private val active = MutableLiveData(false)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                active.value = true
            }

            override fun onStop(owner: LifecycleOwner) {
                active.value = false
            }
        })
    }

    fun activeState(): LiveData<Boolean> = active

    companion object {
        private val holder by lazy { StatusCenter() }

        @JvmStatic
        fun getInstance(): StatusCenter = holder
    }
}
