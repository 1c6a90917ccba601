/*
 * Adapts a load callback so that a no-argument action runs whenever a request finishes or resumes.
 */
package app.pag.flow.player

import app.events.LoggingLoadCallback
import app.net.model.request.LoadRequest

class AnimationCallbackListener(
    private val callback: () -> Unit
) : LoggingLoadCallback() {
    override fun onFinish(request: LoadRequest) {
        // The inherited handler runs first, so its logging comes before the supplied action.
        super.onFinish(request)
        callback()
    }

    override fun onResume(request: LoadRequest) {
        super.onResume(request)
        callback()
    }
}
