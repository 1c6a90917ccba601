/*
 * Wraps the item's view in a new FrameLayout at full width and content height, hands the item's
 * binder the group together with that view, holds the built view only softly, and reports the ad
 * as shown once the group has been laid out.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.render.Ad
import app.binding.callback.ItemConsumer
import app.net.model.CardItem
import java.lang.ref.SoftReference

/**
 * The render used when a request brings none of its own: the network's media view of the item,
 * filling the slot, registered for clicks as a whole.
 */
open class DefaultNativeRender : Ad {
    /**
     * A soft reference lets the view be collected under memory pressure, so getView may return
     * null even after setView.
     */
    private var viewRef: SoftReference<View>? = null

    override fun createView(context: Context, group: ViewGroup, item: CardItem): View {
        val root = FrameLayout(context)
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        root.addView(
            item.view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        return root
    }

    override fun registerView(context: Context, group: ViewGroup, item: CardItem) {
        // With a null binder nothing is registered and no error is raised.
        item.binder?.accept(group, listOf(item.view))
    }

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    // Reports at once when the group is laid out already, otherwise after its next layout
    override fun showConsumer(group: ViewGroup, callback: ItemConsumer<Boolean>) {
        // A group that is laid out with no layout pending will not lay out again by itself, so
        // waiting for a layout change could mean the callback never fires.
        if (group.isLaidOut && !group.isLayoutRequested) {
            callback.accept(true)
            return
        }
        group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                // The listener removes itself first, so the callback runs once, on the first
                // layout change only.
                v.removeOnLayoutChangeListener(this)
                callback.accept(true)
            }
        })
    }
}
