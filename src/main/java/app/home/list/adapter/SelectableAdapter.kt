/*
 * Binds a list of integer ids to rows and marks one row as selected. Each id is looked up in
 * HandlerRegistry, and its setting fills the row's name, key, icon and auto-save badge.
 * setSelectedPosition stores the new selection and refreshes the old and new rows, so convert
 * redraws both with the matching selection icon.
 */
package app.home.list.adapter

import android.view.View
import app.databinding.settings.PersistedSetting
import app.databinding10.HandlerRegistry
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.ui.binding.registry.layout.SelectableItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R

class SelectableAdapter : BaseItemAdapter<Int, BaseDataBindingHolder<SelectableItemBinding>>(R.layout.an1) {

    init {
        // Click events from these two child views in each row reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.kf, R.id.q1j)
    }

    // Adapter position of the selected item, -1 when nothing is selected.
    @JvmField
    var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        val previous: Int = selectedPosition
        selectedPosition = position
        // A previous value of -1 means nothing was selected, so there is no old row to refresh.
        if (previous >= 0) {
            notifyItemChanged(previous)
        }
        notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: BaseDataBindingHolder<SelectableItemBinding>, item: Int) {
        // Ids with no registered handler return here, and the row's views are not rebound.
        val preference: PersistedSetting = HandlerRegistry.getInstance().getHandler(item) ?: return
        val bindingPosition: Int = holder.layoutPosition
        holder.dataBinding?.let { binding ->
            binding.titleText.text = preference.getPrefsName()
            binding.keyText.text = preference.getKey()
            binding.iconImage.setImageResource(preference.getIconRes())
            binding.autoSaveBadge.visibility = if (preference.isAutoSave()) View.VISIBLE else View.GONE
            // Compares the row's layout position, not the item id. After setSelectedPosition(2),
            // only the row at position 2 gets the selected drawable.
            val selectionIcon: Int = if (bindingPosition == selectedPosition)
                R.drawable.dz2
            else
                R.drawable.ui9
            binding.selectionIcon.setImageResource(selectionIcon)
        }
    }
}
