/*
 * One shared instance, created lazily on the first getInstance call, holds a copy-on-write list,
 * so callbacks can be iterated while others are added, with no ConcurrentModificationException.
 */
package app.ads.loader

import app.binding.callback.ItemConsumer
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import java.util.concurrent.CopyOnWriteArrayList

/** Callbacks that get every ad result after the caller's own. */
class AdCallbackRegistry private constructor() {
    private val callbacks = CopyOnWriteArrayList<ItemConsumer<Tagged<LoadRequest>>>()

    /**
     * Returns the live list, typed read-only in Kotlin; Java callers can still add to it through
     * the List interface.
     */
    fun getCallbacks(): List<ItemConsumer<Tagged<LoadRequest>>> = callbacks

    companion object {
        private val registry by lazy { AdCallbackRegistry() }

        @JvmStatic
        fun getInstance(): AdCallbackRegistry = registry
    }
}
