/*
 * Holds the root of an item_grid row and its twelve text views, each found by id once so callers
 * can fill cells without repeated lookups; inflate builds the layout and hands what it gets back
 * to bind, which does all the lookups.
 */
package app.banner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dkj.wfmrmfl.R

/** View binding of item_grid: one row of six title/value cells. */
class ItemGridBinding private constructor(
    private val rootView: View,
    val tv1: TextView, val tv2: TextView, val tv3: TextView,
    val tv4: TextView, val tv5: TextView, val tv6: TextView,
    val iv1: TextView, val iv2: TextView, val iv3: TextView,
    val iv4: TextView, val iv5: TextView, val iv6: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent instead of the new layout, so
         * bind searches parent and getRoot then returns parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemGridBinding =
            bind(inflater.inflate(R.layout.item_grid, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): ItemGridBinding = ItemGridBinding(
            root,
            root.findViewById(R.id.tv1), root.findViewById(R.id.tv2), root.findViewById(R.id.tv3),
            root.findViewById(R.id.tv4), root.findViewById(R.id.tv5), root.findViewById(R.id.tv6),
            root.findViewById(R.id.iv1), root.findViewById(R.id.iv2), root.findViewById(R.id.iv3),
            root.findViewById(R.id.iv4), root.findViewById(R.id.iv5), root.findViewById(R.id.iv6),
        )
    }
}
