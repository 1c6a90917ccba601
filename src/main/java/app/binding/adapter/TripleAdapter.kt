/*
 * Renders each triple into one grid cell as an icon, a heading and styled attribute text.
 */
package app.binding.adapter

import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.main.ui.home.detail.databinding.GridItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R

class TripleAdapter : BaseItemAdapter<Triple<Int, String, SpannableString>, BaseDataBindingHolder<GridItemBinding>>(R.layout.l_x) {
    override fun convert(
        holder: BaseDataBindingHolder<GridItemBinding>, item: Triple<Int, String, SpannableString>) {

        val binding = holder.dataBinding
        // A null binding leaves the cell as it was.
        binding?.apply {

            tvHead.text = item.second
            tvAttrSpan.text = item.third
            // The first value is used as a drawable resource id, so it must name a real resource.
            ivIcon.setImageResource(item.first)

        }

    }
}
