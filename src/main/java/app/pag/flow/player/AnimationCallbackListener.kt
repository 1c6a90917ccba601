package app.pag.flow.player

import app.events.EventReporter
import app.net.model.request.LoadRequest

class AnimationCallbackListener(
    private val callback: () -> Unit
) : EventReporter() {
    override fun onLogout(request: LoadRequest) {
        super.onLogout(request)
        callback()
    }

    override fun onScroll(request: LoadRequest) {
        super.onScroll(request)
        callback()
    }
}
