/*
 * Shows each integer item as duration text formatted by SystemSettings.formatDuration, with one
 * row per value and no other state.
 */
package app.home.list.adapter

import app.databinding10.SystemSettings
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.ui.binding.registry.layout.TitleItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R

class TitleAdapter : BaseItemAdapter<Int, BaseDataBindingHolder<TitleItemBinding>>(R.layout.q5s) {

    override fun convert(holder: BaseDataBindingHolder<TitleItemBinding>, item: Int) {
        // The row is bound only when its data binding exists.
        holder.dataBinding?.let { binding ->
            binding.durationText.text = SystemSettings.formatDuration(item)
        }
    }
}
