/*
 * Turns ad entries into feed list items and wires click handling onto their views. buildItems maps
 * each AdInfo to a ListItem with an AdViewHolder binder, then stores the list and placement in the
 * inherited items and source fields. When a binder is applied, one shared listener goes on every
 * clickable view. That listener opens the landing screen, reports the click, and reports the
 * landing result when the callback fires.
 */
package app.ui.feed

import android.content.Context
import android.view.View
import app.core.util.text.StringCipher
import app.ui.common.ads.data.log.AdEventLogger
import app.ui.common.ads.data.model.AdPlacement
import app.ui.common.ads.data.model.ItemViewBinding
import app.ui.common.ads.data.model.ListItem
import app.ui.keyboard.AppHolder
import app.ui.livedata.Consumer2
import app.ui.feed.list.tracking.AdTracker
import com.landing.LandingActivity
import com.protect.strings.StringDecoder

/**
 * Section that turns [AdInfo] entries into [ListItem]s.
 */
class AdSection(sectionKey: String) : SectionModel(sectionKey) {

    override val key: String = sectionKey

    /**
     * Replaces items and source wholesale on each call; an empty input leaves an empty list, not
     * null.
     */
    fun buildItems(
        adPlacement: AdPlacement?,
        items: List<AdInfo>
    ) {

        val list = ArrayList<ListItem>()
        items.forEach { item ->
            list.add(ListItem().apply {
                setTitle(item.getTitle())
                setSubtitle("")
                setDescription(item.getDescription())
                setIconUrl(item.getIconUrl())
                setImageUrl(item.getImageUrl())
                setLinkUrl(item.getLinkUrl())
                setType(StringDecoder.decode(byteArrayOf(),145))
                setBinder(AdViewHolder(this))
                setPlacement(adPlacement)
                // Reads tags from the new ListItem itself, not from the AdInfo: style is 1 only
                // with at least one tag, and a null tag list counts as zero.
                setStyle(if ((getTags()?.size ?: 0) > 0) 1 else 0)
            })
        }
        this.items = list
        this.source = adPlacement
    }

    inner class  AdViewHolder(val item: ListItem) : Consumer2<ItemViewBinding> {
        /**
         * Starts as the application context and is swapped for the bound root view's context in
         * accept, so a click before binding uses the application context.
         */
        private var context: Context = AppHolder.getContext()

        private val clickListener = View.OnClickListener { v: View? ->
            LandingActivity.startActivity(
                context, item.getDeepLink() ?:"", item.getClickUrl()?: "",1,object: Consumer2<Boolean> {
                    override fun accept(t: Boolean?) {
                        AdEventLogger.log(
                            StringCipher.decode(byteArrayOf(),59), StringDecoder.decode(byteArrayOf(),159)+ t)
                        AdTracker.trackResult(
                            label, context, item
                        )
                    }
                })
            AdTracker.trackClick(
                label, context, item
            )
        }

        override fun accept(t: ItemViewBinding) {
            context = t.rootView().context
            t.run {
                clickableViews().forEach {
                    it.setOnClickListener(clickListener)
                }
            }
        }
    }
}
