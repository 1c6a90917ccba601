package app.pag.flow.player

import app.events.EventReporter
import app.net.model.request.LoadRequest

class AnimationCallbackListener(
    private val callback: () -> Unit
) : EventReporter() {
    override fun onDetach(request: LoadRequest) {
        super.onDetach(request)
        callback()
    }

    override fun onLoad(request: LoadRequest) {
        super.onLoad(request)
        callback()
    }
}
