/*
 * Extends ListAdapter with a LayoutInflater taken from the given context, which subclasses can
 * read or replace. Given only a context, it compares items by equals alone through
 * DefaultItemCallback.
 */
package app.collection.ops

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffBaseAdapter<T:Any , VH: RecyclerView.ViewHolder> : ListAdapter<T,VH> {
  private var inflater: LayoutInflater
  constructor(context: Context, callback: DiffUtil.ItemCallback<T>):
      super(callback){
    inflater = LayoutInflater.from(context)
  }
  constructor(context: Context, config: AsyncDifferConfig<T>):
      super(config){
    inflater = LayoutInflater.from(context)
  }
  fun getInflater() = inflater

  constructor(context: Context):this(context, DefaultItemCallback())
   /**
    * Uses equals for both identity and contents, so an item whose equals changes along with its
    * content shows up as removed and re-added rather than changed.
    */
   class DefaultItemCallback<T : Any>: DiffUtil.ItemCallback<T>(){
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
      return oldItem==newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
      return oldItem==newItem
    }
  }
  @Suppress("WeakerAccess")
  fun setInflater(value:LayoutInflater){
    inflater=value
  }
  fun isEmpty() = itemCount==0
}
