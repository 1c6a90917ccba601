package app.permission.flow

import app.nav.AdLifecycle
import app.nav.TimeSource
import app.session.state.SdkManager
import app.session.state.startup.StartupTask
import com.s.g.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a [FlowRequest] whose [FlowRequest.source] is a flow. Exposed via
 * [provideStepTwo] — a higher-order function that returns the factory step.
 */
internal fun provideStepTwo(): () -> FlowRequest = {
    val now = TimeSource.getInstance().currentTimeMs()
    // On collection, runs the startup calls and then emits true.
    val source: Flow<Boolean> = flow {
        AdLifecycle.prepare()
        StartupTask.start()
        SdkManager.initialize()
        emit(true)
    }
    FlowRequest(requestId = StringDecoder.decode(byteArrayOf(), 241), startTimeMs = now, isLive = false, source = source)
}
