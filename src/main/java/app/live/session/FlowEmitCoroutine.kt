/*
 * Resets the permission requester, starts the ad gate and runs pending SDK initialisation in that
 * order, and only then emits true to the collector.
 */
package app.live.session

import app.ads.gate.AdGate
import app.session.state.SdkManager
import app.permission.request.PermissionRequester
import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitCoroutine {
    suspend fun execute(collector: FlowCollector<Boolean?>) {
        PermissionRequester.reset()
        AdGate.onStart()
        SdkManager.runPendingInit()
        collector.emit(true)
    }
}
