/*
 * fetchSession takes a host and a consumer for lifecycle results and returns a Dismissable or
 * null, and checkSession answers through its consumer with a boolean. createLoader gives a view
 * resource for an ad unit, or null, parseStatus gives an int per unit, and the remaining methods
 * report start, errors, warnings, debug, messages and flush.
 */
package app.ads.loader

import android.content.Context
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.net.model.BaseView
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.ui.host2.ActivityHost
import app.ui.host2.Dismissable

/** What the ad loader hands each request to (SdkBridgeImpl answers it). */
interface SdkBridge {
    fun reportStart()
    fun trackEvent(event: String): Boolean
    fun reportError()
    fun reportWarning()
    fun reportDebug()
    fun reportMessage(level: String)
    fun reportFlush()
    fun fetchSession(request: LoadRequest, container: ActivityHost, lifecycleConsumer: ItemConsumer<Tagged<LoadRequest>>): Dismissable?
    fun checkSession(request: LoadRequest, consumer: ItemConsumer<Tagged<LoadRequest>>): Boolean
    fun createLoader(context: Context, adUnit: String): Resource<BaseView>?
    fun parseStatus(adUnit: String): Int
}
