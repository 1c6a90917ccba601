/*
 * Handles the result of a settings screen: RESULT_OK passes true to the consumer, and any other
 * result, null included, hands the same activity and consumer back to
 * PermissionRequester.requestSettings.
 */
package app.permission.request

import androidx.fragment.app.FragmentActivity
import app.binding.callback.ItemConsumer
import kotlin.jvm.internal.Lambda

internal class SettingsResultHandler(
    private val callback: ItemConsumer<Boolean>,
    private val activity: FragmentActivity
) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) { handleActivityResult(p1) }
    fun handleActivityResult(result: Int?) {
        // The fallback reuses this consumer, so a non-OK result leads to another settings request,
        // and this handler never passes false itself.
        if (result == android.app.Activity.RESULT_OK) callback.accept(true)
        else PermissionRequester.requestSettings(activity, callback)
    }
}
