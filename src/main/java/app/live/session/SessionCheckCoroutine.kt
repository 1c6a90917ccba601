package app.live.session

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object SessionCheckCoroutine {
    // Marks the check as finished; the reported value itself is not forwarded.
    fun setSessionValue(liveData: MutableLiveData<Boolean>, value: Boolean) {
        MainScope().launch {
            liveData.value = true
        }
    }
}
