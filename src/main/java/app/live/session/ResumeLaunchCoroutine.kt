/*
 * Sets a LiveData's value inside a new MainScope coroutine, so the assignment runs on the main
 * thread.
 */
package app.live.session

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ResumeLaunchCoroutine {
    fun setSessionValue(liveData: MutableLiveData<Boolean>, value: Boolean) {
        MainScope().launch {
            liveData.value = value
        }
    }
}
