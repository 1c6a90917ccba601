/*
 * Wraps one AdItem with the Rule it was loaded for and adapts it to BaseAdRender: key, position,
 * count and display mode come from the AdItem, readiness and assets from AuthStore, and the type
 * from the rule. createView and bind only forward to createRender and handle, and close closes the
 * ad through AuthStore before releasing the AdItem.
 */
package app.binding.model

import ad.core.slot.AdItem
import ad.core.slot.AuthStore
import ads.view.render.BaseAdRender
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.view.AdAssets
import app.binding.types.LifecycleLogger
import app.net.model.CardItem
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A loaded ad of the network (its [AdItem]) under the rule it was loaded for, kept in AdCache
 * until a session takes it; renders it into the host's view (BaseAdRender).
 */
class MediaViewProvider(val source: Rule, private val session: AdItem) : BaseAdRender() {

    // Set once a session or a binder has taken this ad; AdCache then drops it.
    private val taken = AtomicBoolean(false)

    fun getSession(): AdItem = session

    fun getIdentifier(): String = session.getAdKey()

    fun getPosition(): Int = session.getPosition()

    /** True once the network's ad has timed out, closed or failed: no longer shown. */
    fun isVideo(): Boolean = session.getState() >= AdItem.AD_STATUS_TIMEOUT

    /** True once taken (see [setMuted]). */
    fun isSoundEnabled(): Boolean = taken.get()

    /**
     * The argument is stored as the taken flag, true marking the ad taken and false clearing it;
     * AtomicBoolean keeps the write visible across threads.
     */
    fun setMuted(muted: Boolean) {
        taken.set(muted)
    }

    fun createView(ctx: Context, url: String, scope: LifecycleOwner?, logger: LifecycleLogger?): CardItem =
        createRender(ctx, url, scope, logger)

    fun bind(request: LoadRequest, attacher: ViewAttacher, logger: LifecycleLogger?): Boolean =
        handle(request, attacher, logger)

    fun stop() {
        AuthStore.getInstance().closeAd(session)
    }

    override fun close() {
        stop()
        session.release()
    }

    override fun getType(): String = source.type

    override fun getCallback(): AdAssets = AuthStore.getInstance().getAdAssets(session)

    override fun getSlotCount(): Int = session.getCount()

    override fun getLayoutType(): Int = session.getDisplayMode()

    /**
     * Readiness is asked by the rule's name, not by this AdItem.
     */
    override fun isReady(): Boolean = AuthStore.getInstance().isADReady(source.name)

    /**
     * Missing text fields become empty strings and a missing media view becomes a blank View, so a
     * CardItem is always built; the image list and logo pass through as given.
     */
    override fun createRender(ctx: Context, url: String, scope: LifecycleOwner?, logger: LifecycleLogger?): CardItem {
        val assets = getCallback()
        return CardItem(
            getLayoutType(), assets.getTitle() ?: "", assets.getButtonText() ?: "",
            assets.getMediaView() ?: View(ctx), getPosition(), assets.getImageList(),
            assets.getAdLabel() ?: "", assets.getDesc() ?: "", assets.getLogoBitmap()
        )
    }

    /**
     * showAdView does the work and its Boolean is returned unchanged.
     */
    override fun handle(request: LoadRequest, attacher: ViewAttacher, listener: LifecycleLogger?): Boolean =
        showAdView(request, attacher, listener)
}
