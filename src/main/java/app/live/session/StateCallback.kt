package app.live.session

import androidx.lifecycle.MutableLiveData
import app.events.EventReporter
import app.net.model.request.LoadRequest

internal class StateCallback(private val liveData: MutableLiveData<Boolean>) : EventReporter() {
    override fun onLogin(request: LoadRequest) {
        super.onLogin(request)
        liveData.value = true
    }

    override fun onDismiss(request: LoadRequest) {
        super.onDismiss(request)
        liveData.value = false
    }
}
