package app.live.session

import androidx.lifecycle.MutableLiveData
import app.events.EventReporter
import app.net.model.request.LoadRequest

internal class StateCallback(private val liveData: MutableLiveData<Boolean>) : EventReporter() {
    override fun onLoad(request: LoadRequest) {
        super.onLoad(request)
        liveData.value = true
    }

    override fun onError(request: LoadRequest) {
        super.onError(request)
        liveData.value = false
    }
}
