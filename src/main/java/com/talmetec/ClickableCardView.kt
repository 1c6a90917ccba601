/*
 * Lays out a card that inflates its binding into itself, opens a page through DialogLauncher when
 * its root is tapped, and caches view lookups by id. The tap listener is only set in
 * onViewAttached, so taps do nothing before the view is attached.
 */
package com.talmetec

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import lib.common.text.codec.strings.StringDecoder
import lib.ui.widget.base.navigation.DialogLauncher
import app.ui.lifecycle.LifecycleConstraintLayout
import app.ui.databinding.layout2.BaseLayoutBinding
import lib.ui.feature.card.info.system.SystemInfoHelper

class ClickableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view as soon as the
     * view is built.
     */
    private val binding: BaseLayoutBinding = BaseLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField
    var views: MutableMap<Int, View> = mutableMapOf()
    override fun onViewAttached() {
        binding.root.setOnClickListener { view ->
            onCardClicked(this@ClickableCardView, view)
        }
    }

    override fun onViewHidden() {}
    override fun onViewVisible() {}
    override fun onViewDetached() {}

    /**
     * Empties the cache so later lookups query the hierarchy again.
     */
    override fun clearViewCache() = views.clear()
    /**
     * When findViewById returns null, the inner return leaves the method before getOrPut stores
     * anything, so a missing id is not cached and is searched again next call.
     */
    override fun findCachedView(id: Int): View? = views.getOrPut(id) { findViewById(id) ?: return null }

    companion object {
        private fun onCardClicked(card: ClickableCardView, view: View) {
            DialogLauncher.openPageWith(
                card.context,
                StringDecoder.decode(byteArrayOf(), 40),
                extras = SystemInfoHelper.getDefaultExtras()
            ) {
                // The page gets the default extras plus one more entry holding
                // SystemInfoHelper.getInfo().
                put(StringDecoder.decode(byteArrayOf(), 51), SystemInfoHelper.getInfo())
            }
        }
    }
}
