/*
 * Shows a banner carousel and opens a page when a banner is clicked. When the view is attached, it
 * gives the banner widget its adapter and a rectangle indicator, then sets the indicator's colours
 * and width. A click goes to observeItem, which passes CacheManager a callback tied to this view's
 * lifecycle owner. Either of that callback's two overridden events then calls onBannerClick, which
 * picks the page from the item's category type.
 */
package com.ads.manager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import app.core.text.codec.impl.StringDecoder
import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import ui.promo.layout.BannerBinding
import app.databinding.mapper2.BannerItem
import app.databinding.mapper2.BannerPagAdapter
import app.request.options.ArgumentType
import app.net.model.request.LoadRequest
import app.ui.lifecycle.LifecycleConstraintLayout
import app.main.ui.base.navigation.DialogLauncher
import com.common.strings.util
import com.youth.banner.indicator.RectangleIndicator
import kotlin.math.roundToInt

/**
 * Layout that shows a carousel of banners with a page indicator.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LifecycleConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the banner layout becomes a child of this view at
     * construction.
     */
    private val binding = BannerBinding.inflate(LayoutInflater.from(context), this, true)
    val bannerList = listOf<BannerItem>()
    /**
     * Built on first use in onViewAttached, so the click listener is set once and the same adapter
     * is reused on later attaches.
     */
    private val adapter by lazy {
        BannerPagAdapter(bannerList).also { adapter ->
            adapter.setOnBannerListener { item, position -> observeItem(item, position) }
        }
    }

    override fun onViewAttached() {
        binding.banner.setAdapter(adapter)
            .setIndicator(RectangleIndicator(hostContext()))

        binding.banner.apply {
            setIndicatorSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 28)))
            setIndicatorNormalColor(Color.parseColor(util.decode(byteArrayOf(), 17)))
            // Converts 12 dp to pixels with the display density and rounds the result, so a
            // density of 2.0 gives 24 px.
            setIndicatorNormalWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)
                    .roundToInt()
            )
        }
    }


    override fun onViewHidden() {
    }

    override fun onViewVisible() {
    }

    override fun onViewDetached() {
    }

    private fun observeItem(item: BannerItem, position: Int) {
        // Both overrides call super before onBannerClick, so the base class's handling runs first
        // and either event opens the same item's page.
        CacheManager.getInstance().removeListener(lifecycleOwner, util.decode(byteArrayOf(), 213), object : LoggingLoadCallback() {
            override fun onLogout(request: LoadRequest) {
                super.onLogout(request)
                onBannerClick(item)
            }

            override fun onScroll(request: LoadRequest) {
                super.onScroll(request)
                onBannerClick(item)
            }
        })
    }

    private fun onBannerClick(item: BannerItem) {
        // LOAD items use the LOAD type's title and group with no extras. Every other type uses the
        // item's heading and its type's group, and puts its type's extra into the intent.
        when (item.categoryType) {
            ArgumentType.LOAD -> {
                // Open the page for the LOAD type
                DialogLauncher.openPageWithOptions(
                    context = context,
                    screenId = StringDecoder.decode(byteArrayOf(), 208),
                    title = item.categoryType.title,
                    channel = null,
                    group = ArgumentType.LOAD.group,
                    extras = null,
                )
            }
            else -> {
                // Open the page for the item, passing its type's extra value
                DialogLauncher.openPageWithOptions(
                    context = context,
                    screenId = StringDecoder.decode(byteArrayOf(), 44),
                    title = item.heading,
                    channel = null,
                    group = item.categoryType.group,
                    extras = { intent ->
                        intent.putExtra(util.decode(byteArrayOf(), 201), item.categoryType.extra)
                    },
                )
            }
        }
    }
}
