package app.permission.flow

import androidx.lifecycle.asFlow
import app.nav.AdReporter
import app.session.state.live.source.LiveStateHolder
import com.s.g.StringDecoder
import kotlinx.coroutines.flow.Flow

/**
 * Builds a [FlowRequest] whose [FlowRequest.source] is a LiveData-as-flow.
 */
internal fun provideStepThree(): () -> FlowRequest = {
    val now = AdReporter.getInstance().currentTimeMs()
    val source: Flow<Boolean> = LiveStateHolder.getInstance().liveData().asFlow()
    FlowRequest(requestId = StringDecoder.decode(byteArrayOf(), 201), startTimeMs = now, isLive = false, source = source)
}
