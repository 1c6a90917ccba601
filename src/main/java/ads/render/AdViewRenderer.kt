/*
 * Builds an ad card view: a subclass supplies the root and any optional slot views, and each slot
 * that exists is filled from a CardItem. Each filled slot also has its view id recorded on the
 * item under a key and is added to a shared list. createView must run before registerView, because
 * registerView hands that list to the item's consumer. A separately set view is held only through
 * a soft reference. showConsumer signals the caller once the group has been laid out.
 */
package ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.binding.callback.ItemConsumer
import app.image.loader.delegate.ImageLoadDelegate
import app.net.model.CardItem
import java.lang.ref.SoftReference
import app.util.strings.crypt.codec.StringDecoder
import util.StringCipher

abstract class AdViewRenderer : Ad {

    /**
     * Slot views filled by the most recent createView call; registerView reads this list, so its
     * contents change on every createView call.
     */
    private val registerViews = mutableListOf<View>()
    override fun createView(context: Context, group: ViewGroup, item: CardItem): View {
        // Clearing first keeps slots from an earlier item from being registered again for this
        // one.
        registerViews.clear()
        val resultView = getRoot(context, group, item)
        // Records the layout id on the item; the base getLayoutId returns 0 unless a subclass
        // overrides it.
        item.putResourceId(
            StringCipher.decrypt(
                byteArrayOf(), 47
            ),
            getLayoutId()
        )

        getMediaContainer()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringDecoder.decode(
                    byteArrayOf(), 79
                ),
                it.id
            )
            // The container is emptied first, so repeated calls leave only this item's media view
            // inside it.
            it.removeAllViews()
            // Detach the media view from any previous container before adding it here
            val parent = item.getMediaView().parent
            // A View can have only one parent, and adding it while it is still attached elsewhere
            // makes addView throw IllegalStateException.
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            it.addView(item.getMediaView())
        }

        getTitleView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringDecoder.decode(
                    byteArrayOf(), 219
                ),
                it.id
            )
            it.text = item.getTitle()
        }

        getDescView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringDecoder.decode(
                    byteArrayOf(), 54
                ),
                it.id
            )
            it.text = item.getDescription()
        }

        getActionButtonView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringCipher.decrypt(
                    byteArrayOf(), 48
                ),
                it.id
            )
            it.text = item.getActionText()
        }


        getIconView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringCipher.decrypt(
                    byteArrayOf(), 231
                ),
                it.id
            )
            // The icon goes through the shared loader pool, so the image may appear after
            // createView returns.
            ImageLoadDelegate.pool.loadImage(it, item.getIconUrl())
        }

        getLogoView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringDecoder.decode(
                    byteArrayOf(), 99
                ),
                it.id
            )
            // The logo is shown only when the item has a bitmap that is not recycled; otherwise
            // the view's visibility is left as it was.
            item.getLogoBitmap()?.takeIf { bitmap ->
                !bitmap.isRecycled
            }?.let { bitmap ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(bitmap)
            }
        }

        getMarkView()?.let {
            registerViews.add(it)
            item.putResourceId(
                StringDecoder.decode(
                    byteArrayOf(), 119
                ),
                it.id
            )
            // The mark is visible only when the item's mark type equals the decoded value; any
            // other value hides it with GONE.
            if (item.getMarkType() == StringDecoder.decode(byteArrayOf(), 100)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // The close view is not added to the registered list; it only forwards clicks to whatever
        // close listener the item holds at click time.
        getCloseView()?.also {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    item.getCloseListener()?.onClick(v)
                }

            })
        }
        return resultView
    }

    /**
     * Under memory pressure the referenced view can be collected, and getView then returns null.
     */
    private var viewRef: SoftReference<View>? = null
    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun registerView(context: Context, group: ViewGroup, item: CardItem) {
        // Does nothing when the item has no consumer; otherwise the consumer gets the views from
        // the last createView call.
        item.getRegisterViewsConsumer()?.accept(group, registerViews)
    }

    override fun setView(view: View) {
        this.viewRef = SoftReference(view)
    }

    // Reports true right away if the group is already laid out, otherwise after its next layout pass
    override fun showConsumer(group: ViewGroup, callback: ItemConsumer<Boolean>) {
        // A group that was laid out but has a pending layout request still waits for its next
        // pass.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so the callback fires once, not on every later
                    // layout.
                    v.removeOnLayoutChangeListener(this)
                    callback.accept(true)
                }
            })
        }
    }

    /**
     * Subclasses override only the slots their layout has; createView skips every slot that
     * returns null.
     */
    open fun getMarkView(): View? = null

    open fun getLayoutId(): Int = 0

    open fun getMediaContainer(): ViewGroup? = null

    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getLogoView(): ImageView? = null

    open fun getActionButtonView(): TextView? = null

    open fun getCloseView(): View? = null

    /**
     * Called before any slot getter in createView, so a subclass can create its views here and
     * return their children from the getters.
     */
    abstract fun getRoot(context: Context, group: ViewGroup, item: CardItem): View

    companion object {
        private val TAG = StringDecoder.decode(
            byteArrayOf(), 150
        )
    }
}
