/*
 * Shows banner items as two grid rows of six cells, writing each item's title and image URL as
 * text into paired views. setList replaces the list, and binding reads a six-item slice of it for
 * each row.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.databinding.ItemGridBinding

class PairGridAdapter : RecyclerView.Adapter<PairGridAdapter.RowHolder>() {
    val items = mutableListOf<BannerItem>()

    override fun onCreateViewHolder(p: ViewGroup, vt: Int) =
        RowHolder(ItemGridBinding.inflate(LayoutInflater.from(p.context), p, false))
    /**
     * The count is fixed at two rows whatever the list size, so only items 0 through 11 are ever
     * shown.
     */
    override fun getItemCount() = 2

    // Each row shows six consecutive items; slots past the end of the list are cleared.
    override fun onBindViewHolder(h: RowHolder, pos: Int) {
        val b = h.b
        val tv = listOf(b.tv1,b.tv2,b.tv3,b.tv4,b.tv5,b.tv6)
        val iv = listOf(b.iv1,b.iv2,b.iv3,b.iv4,b.iv5,b.iv6)
        // For example, row 1 starts at index 6, so with 8 items it fills slots 0 and 1 and clears
        // slots 2 to 5.
        val start = pos*6
        for (i in 0..5) {
            val idx = start+i
            if (idx < items.size) {
                tv[i].text = items[idx].title
                iv[i].text = items[idx].imageUrl
            } else {
                tv[i].text = ""
                iv[i].text = ""
            }
        }
    }

    fun setList(l: List<BannerItem>) {
        // The full refresh rebinds both rows after the list is replaced.
        items.clear(); items.addAll(l); notifyDataSetChanged()
    }

    inner class RowHolder(val b: ItemGridBinding) : RecyclerView.ViewHolder(b.root)
}
