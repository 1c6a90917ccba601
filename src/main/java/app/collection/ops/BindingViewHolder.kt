/*
 * Holds a data-binding object whose root view becomes the item view, and exposes that view's
 * context.
 */
package app.collection.ops

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, Binding:ViewDataBinding>(
  val binding: Binding):RecyclerView.ViewHolder(binding.root), IndexedAdder<Data> {
  open val context: Context get() = itemView.context
}
