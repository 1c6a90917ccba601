/*
 * Waits a set delay, then observes two labels one after the other through PermissionFlowController
 * and reports true to the caller's consumer only after the second label has been handled. When
 * flag is set, both labels are fixed decoded strings; otherwise they come from the request's own
 * label and fallback label.
 */
package app.live.session

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.strings.protect.StringCipher
import kotlinx.coroutines.delay

internal class DelayedPostCoroutine(
    private val delayMillis: Long,
    private val request: PermissionFlowController,
    private val flag: Boolean,
    private val owner: LifecycleOwner,
    private val consumer: Consumer<Boolean>
) {
    suspend fun execute() {
        // delay suspends without blocking, and it is cancellable: if the coroutine is cancelled
        // during the wait, no label is observed and the consumer is never called.
        delay(delayMillis)
        val baseLabel = if (flag) {
            StringCipher.decode(byteArrayOf(), 86)
        } else {
            PermissionFlowController.label(request)
        }

        // Once the first label is handled, show the follow-up one and then report completion.
        PermissionFlowController.observeLabel(
            controller = request,
            label = baseLabel,
            lifecycleOwner = owner,
            consumer = Consumer {
                val nextLabel = if (flag) {
                    StringCipher.decode(byteArrayOf(), 251)
                } else {
                    PermissionFlowController.fallbackLabel(request)
                }
                PermissionFlowController.observeLabel(
                    controller = request,
                    label = nextLabel,
                    lifecycleOwner = owner,
                    consumer = Consumer { consumer.accept(true) }
                )
            }
        )
    }
}
