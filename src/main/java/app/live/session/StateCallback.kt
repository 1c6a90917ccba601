/*
 * Turns load callbacks into a Boolean LiveData, setting true after a successful load and false
 * after an error, each only after the logging superclass has handled the event.
 */
package app.live.session

import androidx.lifecycle.MutableLiveData
import app.events.LoggingLoadCallback
import app.net.model.request.LoadRequest

internal class StateCallback(private val liveData: MutableLiveData<Boolean>) : LoggingLoadCallback() {
    override fun onLoad(request: LoadRequest) {
        super.onLoad(request)
        liveData.value = true
    }

    override fun onError(request: LoadRequest) {
        super.onError(request)
        liveData.value = false
    }
}
