/*
 * Binds string/boolean pairs to list rows: the string becomes the row's text and the boolean
 * decides whether that text is shown.
 */
package app.binding.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.util2.KeyValuePair
import app.ui.binding.detail.ItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R

class PairVisibilityAdapter : BaseItemAdapter<KeyValuePair<String, Boolean>, BaseDataBindingHolder<ItemBinding>>(R.layout.ssk) {

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: KeyValuePair<String, Boolean>) {
        val binding = holder.dataBinding
        // A null binding leaves the row unbound; otherwise the text is set and then shown or
        // hidden.
        binding?.apply {
            // Hidden items keep their space in the layout
            val visibility = if (item.second) View.VISIBLE else View.INVISIBLE
            textView.text = item.first
            textView.visibility = visibility
        }
    }

}
