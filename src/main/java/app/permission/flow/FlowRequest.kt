package app.permission.flow

import app.util.text.TextDecoder
import com.s.g.StringDecoder
import kotlinx.coroutines.flow.Flow

/**
 * A keyed request holding a [Flow], the time it was made and its state flags.
 */
internal data class FlowRequest(
    val key: String,
    val timestamp: Long,
    val active: Boolean,
    val data: Flow<*>,
    val complete: Boolean = false,
) {
    override fun toString(): String = buildString {
        append(TextDecoder.decode(byteArrayOf(), 252) + key)
        append(StringDecoder.decode(byteArrayOf(), 144) + timestamp)
        append(StringDecoder.decode(byteArrayOf(), 199) + active)
        append(TextDecoder.decode(byteArrayOf(), 58) + data)
        append(TextDecoder.decode(byteArrayOf(), 235) + complete)
        append(")")
    }
}
