/*
 * Holds an ActivityHost and places one view at a time into the host's parent ViewGroup. The
 * Activity and Context both come from the host, so setActivity must run before attachView or
 * getParent is null and attaching throws. attachView clears marked views from the parent and takes
 * the view out of any earlier parent before adding it. detach clears the parent the same way,
 * closes the host and drops it, so later calls see no parent or activity.
 */
package app.binding.model

import ad.core.slot.ViewHost
import ads.text.TextHolder
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding.component.RequestHelper
import app.lifecycle.activity.ActivityResolver
import app.ui.host2.ActivityHost
import com.k.y.lerq

class ViewAttacher : ViewHost {
    var host: ActivityHost? = null
        private set
    fun setActivity(activity: ActivityHost) {
        this.host = activity
    }

    private var attachedView: View? = null

    override fun getParent(): ViewGroup? = host?.getParent()

    override fun getActivity(): Activity? {
        // The fallback unwraps the parent's context, which only helps when the host has a parent
        // but reports no activity; with no host both sides are null.
        return host?.getActivity() ?: getParent()?.context?.let { ActivityResolver.findActivity(it) }
    }

    fun getContext(): Context? {
        // Unlike getActivity, the parent's context is returned as-is and is not unwrapped to an
        // Activity.
        return host?.getActivity() ?: host?.getParent()?.context
    }

    override fun attachView(view: View?, placement: String?) {
        if (view == null) throw Exception(lerq.oOOOoOOO(byteArrayOf(), 36) + placement + "]")
        // Fails when no host is set or after detach has cleared it.
        val parent = getParent() ?: throw Exception(lerq.oOOOoOOO(byteArrayOf(), 78) + placement + "]")

        // Only for this one placement value is the parent stretched to match its own parent in
        // both directions.
        if (placement == lerq.oOOOoOOO(byteArrayOf(), 183)) {
            parent.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Removing the view from its old parent is required because addView rejects a view that
        // already has a parent.
        RequestHelper.removeMarkedViews(parent)
        (view.parent as? ViewGroup)?.removeView(view)

        attachedView = view
        parent.addView(view)
    }

    fun detach() {
        TextHolder.debug(lerq.oOOOoOOO(byteArrayOf(), 120), lerq.oOOOoOOO(byteArrayOf(), 148))
        getParent()?.let { RequestHelper.removeMarkedViews(it) }
        host?.close()
        // Clearing the host makes getParent return null, so a later attachView throws until
        // setActivity is called again.
        host = null
    }

    /**
     * Yields an owner only when the context resolves to a FragmentActivity.
     */
    fun getLifecycleOwner(): LifecycleOwner? = getContext()?.let { ActivityResolver.getLifecycleOwner(it) }

    companion object {
        @JvmField
        val TAG: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 197)
    }
}
