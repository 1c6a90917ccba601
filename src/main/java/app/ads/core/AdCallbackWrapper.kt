/*
 * Each result carries a permission and a request. accept maps the permission and calls dispatch
 * once per result, with the ad unit given at construction, the chosen event and the request.
 */
package app.ads.core

import app.binding.callback.ItemConsumer
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult

/**
 * Turns each load/show result of one ad unit into the AdController event its callbacks are
 * registered for: loaded -> LOAD, shown -> SHOW, clicked -> OPENED, closed or skipped -> DISMISS,
 * failed -> FAILED, destroyed -> CLOSED, anything else (error, denied, no fill) -> ERROR.
 */
class AdCallbackWrapper(
    private val adUnit: String,
    private val dispatch: (String, AdEvent, LoadRequest) -> Unit
) : ItemConsumer<Tagged<LoadRequest>> {

    override fun accept(item: Tagged<LoadRequest>) {
        // The else branch catches every value not listed, so any other PermissionResult arrives as
        // ERROR instead of failing the when.
        val event = when (item.permission) {
            PermissionResult.LOADED -> AdEvent.LOAD
            PermissionResult.SHOWN, PermissionResult.DISPLAYED -> AdEvent.SHOW
            PermissionResult.CLICKED -> AdEvent.OPENED
            PermissionResult.CLOSED, PermissionResult.SKIPPED -> AdEvent.DISMISS
            PermissionResult.FAILED, PermissionResult.FAILURE -> AdEvent.FAILED
            PermissionResult.DESTROYED -> AdEvent.CLOSED
            else -> AdEvent.ERROR
        }
        // dispatch runs synchronously on whatever thread delivered the result.
        dispatch(adUnit, event, item.value)
    }
}
