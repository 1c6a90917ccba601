/*
 * Backs a RecyclerView adapter with a nullable mutable list and pairs each list change with the
 * matching notify call. getItem and getItemCount treat a null list as empty, while the bulk insert
 * methods build a list from the new items when none is set.
 */
package app.collection.ops

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<Holder: RecyclerView.ViewHolder, T>(
  val context: Context,
  var items: MutableList<T>?,
): RecyclerView.Adapter<Holder>(), ListMutator<T>{
  var inflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Returns null rather than throwing when the list is null or the index falls outside 0 until
   * size.
   */
  fun getItem(index:Int): T ? {
    @Suppress("KotlinConstantConditions")
    return if(items!=null && index>=0 && index <items!!.size){
      items!![index]
    }else null
  }

  override fun getItemCount(): Int = items?.size ?: 0

  // Replaces the backing list with the given one, clearing the previous list
  override fun addAll(newItems: MutableList<T>?) {
    // Lists compare by content, so passing an equal list keeps the current one and only triggers a
    // full refresh.
    if(items!=newItems){
      items?.clear()
      items = null
      items = newItems
    }
    notifyDataSetChanged()
  }

  override fun addAt(index: Int,item: T) {
    items?.apply {
      add(index, item)
    }
    notifyItemInserted(index)
  }

  fun isEmpty():Boolean= itemCount==0

  override fun add(item: T) {
    items?.apply {
      add(item)
      notifyItemInserted(size-1)
    }
  }
  override fun clear() {
    items?.clear()
    notifyDataSetChanged()
  }

  override fun appendAll(newItems: List<T>) {
    items?.run {
      val last = size
      // Inside run the receiver is the list, so this calls the list's own addAll, not the
      // adapter's.
      addAll(newItems)
      notifyItemRangeInserted(
        last, newItems.size
      )
    }?: run{
      items = newItems.toMutableList()
      notifyItemRangeInserted(
        0, items?.size ?: 0
      )
    }
  }

  override fun addAllAt(index: Int, newItems: List<T>) {
    var _index = index
    items?.run {
      // An index at or past the end turns into an append: with size 3 and index 10, the items go
      // at position 3 and the notify uses 3.
      if(_index>=size){
        _index = size
        addAll(newItems)
      }else{
        addAll(_index , newItems)
      }
      notifyItemRangeInserted(
        _index, newItems.size
      )
    }?: run {
      items = newItems.toMutableList()
      notifyItemRangeInserted(
        0, items?.size ?: 0
      )
    }
  }

  override fun remove(item: T): T {
    items?.run {
      val index= indexOf(item)
      if(index >=0){
        removeAt(index)
        notifyItemRemoved(index)
      }
    }
    // Returns the argument whether or not it was found, and removes only the first equal element.
    return item
  }

  override fun remove(index: Int): T? {
    return items?.let { list:MutableList<T> ->
      if(index >=0 && index <list.size){
        val removed = list[index]
        list.removeAt(index)
        notifyItemRemoved(index)
        return removed
      }
      return null
    }
  }
  fun insertItems(index:Int, items: List<T>){
    this.items?.run {
      val last = size
      this.addAll(index ,items)
      notifyItemRangeInserted(
        index, items.size
      )
    }?: run{
      this.items =items.toMutableList()
      notifyItemRangeInserted(
        0, this.items?.size ?: 0
      )
    }
  }
}
