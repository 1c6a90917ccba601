/*
 * Drives a banner carousel in which each page plays three PAG animations over the item's title and
 * description. onCreateHolder inflates a PromoBinding per page, and onBindView passes each item to
 * the holder's bind. Each holder loads its background and badge PAG files from assets once, when
 * it is built, and reuses them on every bind. The middle effect animation is loaded from the
 * item's animationAsset on each bind.
 */
package app.databinding.mapper2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.strings.StringDecoder
import com.youth.banner.adapter.BannerAdapter
import org.libpag.PAGFile
import ui.promo.layout.PromoBinding

class BannerPagAdapter(items: List<BannerItem>) :
    BannerAdapter<BannerItem, BannerPagAdapter.PagViewHolder>(items) {

    override fun onBindView(holder: PagViewHolder, item: BannerItem, position: Int, size: Int) {
        holder.bind(item)
    }

    /**
     * Only delegates to the base class; nothing extra is set up here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PagViewHolder {
        val binding = PromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagViewHolder(binding)
    }

    inner class PagViewHolder(val binding: PromoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Loaded once per holder, so a recycled page keeps this same composition across binds.
         */
        private val backgroundPag = PAGFile.Load(
            binding.root.context.assets,
            /* path = */ StringDecoder.decode(byteArrayOf(), 58)
        )
        private val badgePag = PAGFile.Load(
            binding.root.context.assets,
            /* path = */ StringDecoder.decode(byteArrayOf(), 78)
        )

        init {
            // Set after inflation with attachToRoot false, so the page root fills the banner
            // container whatever the layout file declares.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        fun bind(banner: BannerItem) {
            /**
             * handle background effect
             */
            binding.pagBackground.apply {
                composition = backgroundPag
                // In PAGView a repeat count of 0 loops the animation indefinitely.
                repeatCount = 0
                setCacheEnabled(true)
                play()

            }

            binding.pagEffect.apply {
                // Loaded on every bind rather than cached, because the asset path comes from the
                // item and differs per page.
                composition = PAGFile.Load(binding.root.context.assets, banner.animationAsset)
                repeatCount = 0
                setCacheEnabled(true)
                play()
            }

            binding.pagAnimation.apply {
                composition = badgePag
                repeatCount = 0
                setCacheEnabled(true)
                play()

            }

            binding.apply {
                titleText.text = banner.title
                subtitleText.text = banner.description

            }


        }
    }

}
