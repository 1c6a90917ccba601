/*
 * Converts an activity result code into a Boolean for the wrapped consumer; only
 * Activity.RESULT_OK counts as true.
 */
package app.permission.request

import app.binding.callback.ItemConsumer
import kotlin.jvm.internal.Lambda

internal class ResultCodeToBoolean(private val callback: ItemConsumer<Boolean>) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) { handleResultCode(p1) }
    fun handleResultCode(code: Int?) {
        when (code) {
            android.app.Activity.RESULT_OK -> {
                callback.accept(true)
            }
            else -> {
                // Every other code, including null when no result code was delivered, is reported
                // as false.
                callback.accept(false)
            }
        }
    }
}
