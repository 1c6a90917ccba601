package app.pag.flow.player

import app.events.EventReporter
import app.net.model.request.LoadRequest

class AnimationCallbackListener(
    private val callback: () -> Unit
) : EventReporter() {
    override fun onFinish(request: LoadRequest) {
        super.onFinish(request)
        callback()
    }

    override fun onResume(request: LoadRequest) {
        super.onResume(request)
        callback()
    }
}
