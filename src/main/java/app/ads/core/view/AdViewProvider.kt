/*
 * Adapts AdDisplayable so that only createAdView builds a real ad view, which it keeps as a
 * delegate. showAd and closeAd forward to that delegate. The other members do nothing or return
 * placeholders.
 */
package app.ads.core.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.callback.ItemConsumer
import app.net.model.CardItem
import ads.render.AdDisplayable
import ad.core.slot.AdContext
import app.ads.view.AdAssets
import app.ads.view.NativeAd
import app.ads.banner.callback.BaseBannerAdView
import ad.floating.overlay.ImageAdView2

/**
 * 广告视图提供者
 *
 * 展示与关闭委托给 createAdView 创建的广告视图，其余操作为空实现。
 */
class AdViewProvider : AdDisplayable {
    /**
     * Null until createAdView runs, so showAd and closeAd do nothing before then. Each later
     * createAdView call replaces it with the newest view.
     */
    private var adDelegate: BaseBannerAdView? = null
    override fun createView(ctx: Context, parent: ViewGroup, item: CardItem): View {
        // A new empty View is returned for every call, with nothing bound from item.
        return View(ctx)
    }

    override fun createAdView(context: Context, adAssets: AdAssets): View {
        // 创建原生横幅视图并保存为委托
        val view = ImageAdView2(context, adAssets as NativeAd)
        adDelegate = view
        return view
    }

    override fun showAd(context: AdContext) {
        adDelegate?.showAd(context)
    }

    override fun registerView(ctx: Context, parent: ViewGroup, item: CardItem) {

    }

    override fun showConsumer(parent: ViewGroup, consumer: ItemConsumer<Boolean>) {

    }

    override fun setView(view: View) {
    }

    override fun getView(): View? = null


    override fun closeAd() {
        adDelegate?.closeAd()
    }
}
