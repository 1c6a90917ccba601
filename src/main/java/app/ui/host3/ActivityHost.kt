/*
 * Adapts an Activity to Host, using its content view as parent and remembering the last posted
 * event.
 */
package app.ui.host3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.core.sdk.ads.loader.api.Host

class ActivityHost(private val activity: Activity) : Host {

    private var value: Any? = null

    override fun getActivity(): Activity = activity

    override fun getParent(): ViewGroup? =
        activity.findViewById<View>(android.R.id.content) as? ViewGroup

    /**
     * Value starts null and e is non-null, so this is false until postEvent has run.
     */
    override fun handleEvent(e: Any): Boolean = value == e

    override fun postEvent(e: Any) { value = e }

    override fun close() {}
}
