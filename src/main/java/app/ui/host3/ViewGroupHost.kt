/*
 * Adapts a plain ViewGroup to Host: the group itself is the parent, no Activity is offered, and
 * postEvent stores an event for handleEvent to compare.
 */
package app.ui.host3

import android.app.Activity
import android.view.ViewGroup
import app.core.sdk.ads.loader.api.Host
import com.protect.strings.StringGuard

class ViewGroupHost(private val group: ViewGroup) : Host {

    companion object {
        @JvmField
        val TAG: String = StringGuard.decode(byteArrayOf(), 99)
    }

    override fun getParent(): ViewGroup = group

    /**
     * Callers of this Host must cope with a null Activity.
     */
    override fun getActivity(): Activity? = null

    private var value: Any? = null

    override fun handleEvent(e: Any): Boolean = value == e

    override fun postEvent(e: Any) { value = e }

    override fun close() {}
}
