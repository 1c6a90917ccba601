/*
 * Binds each MenuEntry into a row of the given layout for a BaseQuickAdapter list, filling title,
 * subtitle, tag, icon and check mark. Each view lookup is null-safe, so a layout that lacks some
 * of these ids still binds the rest.
 */
package app.home.service.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.dialog.menu.MenuEntry
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dkj.wfmrmfl.R

class ItemAdapter(layoutResId: Int) : BaseItemAdapter<MenuEntry, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MenuEntry) {
        val view = holder.itemView

        // name
        view.findViewById<TextView>(R.id.title)?.apply {
            text = item.title
        }

        // desc
        view.findViewById<TextView>(R.id.to)?.apply {
            // Visibility is set in both directions on every bind, so a recycled row never keeps a
            // previous entry's state; an empty subtitle collapses the view with GONE.
            val titleVisible = item.subtitle.isNotEmpty()
            visibility = if(titleVisible) View.VISIBLE else View.GONE
            text = item.subtitle
        }

        // tag
        view.findViewById<TextView>(R.id.tag)?.apply {
            val tagVisible = item.tag.isNotEmpty()
            visibility = if(tagVisible) View.VISIBLE else View.GONE
            text = item.tag
        }

        // icon
        view.findViewById<ImageView>(R.id.icon)?.let {
            // item.id is used directly as the drawable resource, and zero means the entry has no
            // icon, so the view is hidden.
            val visible = item.id != 0
            it.isVisible = visible
            it.setImageResource(item.id)
        }

        // checkbox
        view.findViewById<ImageView>(R.id.check_mark)?.apply {
            // The mark is shown only for checked entries and collapses otherwise.
            this.visibility = if(item.checked) View.VISIBLE else View.GONE
        }

    }

}
