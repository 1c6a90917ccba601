/*
 * Binds a list of strings to rows and highlights the row equal to the stored selected item. For
 * each row, convert compares the item with AppSettings to pick one of two decoded titles and fill
 * colours. It then writes a decoded prefix followed by the item into the info text.
 */
package app.ui.adapter

import android.graphics.Color
import app.text.codec.strings.impl.StringDecoder
import app.ui.home.data.store.AppSettings
import app.ui.binding3.ItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R
import com.guard.strings.util

class SelectableListAdapter :
    BaseItemAdapter<String, BaseDataBindingHolder<ItemBinding>>(R.layout.mv0) {

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: String) {
        holder.dataBinding?.apply {
            // The selection is re-read on every bind, so highlighting only changes when rows are
            // rebound.
            if (AppSettings.getInstance().getSelectedItem() == item) {
                titleView.text = StringDecoder.decode(byteArrayOf(), 147)
                val shapeDrawableBuilder = titleView.shapeDrawableBuilder
                shapeDrawableBuilder.setFillColor(Color.parseColor(util.decode(byteArrayOf(), 115)))
                shapeDrawableBuilder.applyToBackground()
            } else {
                titleView.text = util.decode(byteArrayOf(), 16)
                val shapeDrawableBuilder = titleView.shapeDrawableBuilder
                shapeDrawableBuilder.setFillColor(Color.GRAY)
                shapeDrawableBuilder.applyToBackground()
            }
            infoText.text = StringDecoder.decode(byteArrayOf(), 46) + item
        }
    }
}
