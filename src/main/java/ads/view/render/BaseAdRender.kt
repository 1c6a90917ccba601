/*
 * Builds an ad view for a LoadRequest and attaches it through a ViewAttacher. Subclasses supply
 * the type, callback and card spec. Both public entry points create the CardItem and the Ad once
 * and cache them on the request (body, primary), so later calls for the same request reuse them.
 * The Ad's stored view is reused, or a new scaled wrapper is built and stored on the Ad. Any
 * exception is printed, reported to the logger and turned into a false result.
 */
package ads.view.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.view.AdAssets
import app.net.model.CardItem
import app.net.model.request.LoadRequest
import ads.render.Ad
import ads.render.AdDisplayable
import ads.text.TextHolder
import app.binding.callback.ItemConsumer
import app.binding.model.ViewAttacher
import app.ui.scale.ScaleToFitLayout
import app.binding.component.RequestHelper
import app.binding.types.LifecycleLogger
import ads.util.text.codec.impl.StringDecoder
import com.guard.text.TextCipher

abstract class BaseAdRender : ViewHandler {
    
    abstract fun getType(): String
    
    abstract fun getCallback(): AdAssets
    
    abstract fun getSlotCount(): Int
    
    abstract fun getLayoutType(): Int
    
    abstract fun isReady(): Boolean
    
    abstract fun createRender(
        ctx: Context,
        url: String,
        scope: LifecycleOwner?,
        logger: LifecycleLogger?
    ): CardItem
    
    /**
     * Wraps the Ad's own view in a ScaleToFitLayout and returns the wrapper, not the inner view.
     */
    private fun buildView(ctx: Context, ad: Ad, spec: CardItem): View {
        val wrapper = ScaleToFitLayout(ctx)
        ad.showConsumer(wrapper, object : ItemConsumer<Boolean> {
            override fun accept(accepted: Boolean) {
                if (accepted) {
                    isReady()
                }
            }
        })
        val rootView = ad.createView(ctx, wrapper, spec)
        // The root's padding moves to the wrapper, so root padding 8,4,8,4 becomes wrapper padding
        // 8,4,8,4 and root padding 0,0,0,0, which keeps the inset from being applied twice.
        wrapper.setPadding(
            rootView.paddingStart,
            rootView.paddingTop,
            rootView.paddingEnd,
            rootView.paddingBottom
        )
        rootView.setPadding(0, 0, 0, 0)
        wrapper.setContent(rootView, spec.count, spec.state, spec.type)
        return wrapper
    }

    // Picks the request's own render for the ad kind, falling back to a default one.
    private fun selectRender(req: LoadRequest, render: CardItem): Ad {
        val createdMain: Ad
        // The blocked-type check comes first, so a blocked type uses footer even when the card is
        // TYPE_4; each branch uses a default render only when the request's own field is null.
        if (RequestHelper.isBlocked(getType())) {
            createdMain = req.footer ?: DefaultNativeDrawRender()
        } else if (render.type == CardItem.TYPE_4) {
            createdMain = req.header ?: DefaultNativeModelRender()
        } else {
            createdMain = req.config ?: DefaultNativeRender()
        }
        return createdMain
    }
    
    fun showAdView(
        req: LoadRequest,
        ctx: ViewAttacher,
        li: LifecycleLogger?
    ): Boolean {
        try {
            // A null context throws here, and the catch below turns it into a false return.
            val ctxVal = ctx.getContext() ?: throw Exception(TextCipher.decode(byteArrayOf(), 115))
            // Caching the CardItem on the request means createRender runs at most once per request
            // while body stays set.
            val render = req.body ?: run {
                val createdRender = createRender(ctxVal, req.url, req.owner, li)
                req.body = createdRender
                createdRender
            }
            val main = req.primary ?: run {
                val createdMain = selectRender(req, render)
                req.primary = createdMain
                createdMain
            }
            // Only a config that implements AdDisplayable gets to build its own view; a null from
            // createAdView falls back to the normal view path.
            val algRef = req.config
            var adView: View? = null
            if (algRef is AdDisplayable) {
                adView = algRef.createAdView(ctxVal, getCallback())
            }
            // Order of preference: the displayable's fresh view, then the view cached on the Ad,
            // then a new wrapper, which is cached via setView.
            val view = adView ?: main.getView() ?: run {
                val newView = buildView(ctxVal, main, render)
                main.setView(newView)
                newView
            }
            // A displayable ad shows itself; otherwise the view is attached directly.
            if (adView != null && algRef is AdDisplayable) {
                TextHolder.debug(
                    StringDecoder.decode(byteArrayOf(), 68),
                    StringDecoder.decode(byteArrayOf(), 251)
                )
                algRef.showAd(ctx)
            } else {
                TextHolder.debug(
                    TextCipher.decode(byteArrayOf(), 191),
                    StringDecoder.decode(byteArrayOf(), 78)
                )
                ctx.attachView(view, getType())
            }
            // registerView is only called for ViewGroup views, whichever path produced the view.
            if (view is ViewGroup) {
                main.registerView(ctxVal, view, render)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            li?.reportError(StringDecoder.decode(byteArrayOf(), 108) + e.message)
            return false
        }
    }

    /**
     * Same create-and-cache steps as showAdView, but with no AdDisplayable path: the view is
     * always attached directly.
     */
    fun renderView(
        req: LoadRequest,
        ctx: ViewAttacher,
        li: LifecycleLogger?
    ): Boolean {
        try {
            val context = ctx.getContext() ?: throw Exception(TextCipher.decode(byteArrayOf(), 213))
            val render = req.body ?: run {
                val createdRender = createRender(context, req.url, req.owner, li)
                req.body = createdRender
                createdRender
            }
            val main = req.primary ?: run {
                val createdMain = selectRender(req, render)
                req.primary = createdMain
                createdMain
            }
            val view = main.getView() ?: run {
                val newView = buildView(context, main, render)
                main.setView(newView)
                newView
            }
            ctx.attachView(view, getType())
            if (view is ViewGroup) {
                main.registerView(context, view, render)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            li?.reportError(StringDecoder.decode(byteArrayOf(), 126) + e.message)
            return false
        }
    }

    /**
     * No resources are held here, so close has nothing to release.
     */
    override fun close() {}

    abstract override fun handle(request: LoadRequest, attacher: ViewAttacher, listener: LifecycleLogger?): Boolean

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 76)
    }
}
