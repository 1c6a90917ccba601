package app.live.session

import kotlinx.coroutines.flow.flow

/** Start-up step running the deferred SDK start ([FlowEmitCoroutine]), then done. */
internal val runCheckStatic: () -> StreamConfig = {
    StreamConfig("", -1L, false, flow { FlowEmitCoroutine().execute(this) })
}
