/*
 * Shows a list of items in a dialog-sized fragment and fills each row's summary asynchronously. A
 * coroutine first gets the items from loadItems, then attaches a vertical RecyclerView with
 * dividers, then starts each item's own load. Each item has a position and a change listener, set
 * when it is appended. When an item finishes loading, notifyChanged passes it to the listener,
 * which refreshes that row by its stored position. Views found by id are cached until the
 * fragment's view is destroyed.
 */
package app.assets.browser

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.AppContext
import app.base.ui.ScreenMetrics
import app.cache.marker.databinding.ListItemBinding
import app.collection.ops.BaseRecyclerAdapter
import app.collection.ops.BindingViewHolder
import app.ui.cache.CachedViewFragment
import app.ui.drawable.shape.ColorInsetDrawable
import com.text.codec.StringCodec
import util.ui.density.dpToPx
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ListFragment : CachedViewFragment() {

    /**
     * Filled by findView and emptied by clearViews, so it must not outlive the fragment's view.
     */
    private val views: MutableMap<Int, View> = mutableMapOf()
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Assigned only inside the coroutine in onActivityCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseRecyclerAdapter<ItemViewHolder, Item>
    abstract suspend fun loadItems(): ArrayList<Item>
    /**
     * Refreshes the row at item.position, which only matches the adapter index when items were
     * added through appendItem.
     */
    private val itemChangeListener: Consumer<Item> = Consumer { item ->
        if (item == null) return@Consumer
        adapter.notifyItemChanged(item.position)
    }

    /**
     * The position is the list size before adding, so the first item appended to an empty list
     * gets 0, the next gets 1, and so on.
     */
    fun appendItem(list: MutableList<Item>, item: Item) {
        item.position = list.size
        item.changeListener = itemChangeListener
        list.add(item)
    }

    /**
     * Appends at the end like appendItem; it does not insert at a chosen index.
     */
    fun insertItem(item: Item, list: MutableList<Item>) {
        appendItem(list, item)
    }

    /**
     * The JVM name keeps this extension from clashing with appendItem(list, item), since both
     * compile to the same parameter types.
     */
    @JvmName("appendTo")
    fun MutableList<Item>.appendItem(item: Item) = appendItem(this, item)

    override val dialogHeight: Int
        get() = (ScreenMetrics.screenHeight * 0.85f).toInt()

    override val dialogWidth: Int
        get() = ScreenMetrics.screenWidth - (context?.dpToPx(48) ?: 48)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Item loads start only after the adapter is assigned, so their change notifications
        // always reach a live adapter.
        viewScope.launch {
            val items = loadItems()
            adapter = ListAdapter2(requireContext(), items)
            val recyclerView = getRecyclerView()
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorInsetDrawable(1).apply {
                    setColor2(-1447447)
                })
            })
            // Each item loads its own content in a separate coroutine
            items.forEach { item ->
                viewScope.launch { item.load() }
            }
        }
    }

    override fun clearViews() {
        views.clear()
    }

    /**
     * A miss searches the fragment view and caches only non-null results, so an absent id is
     * searched again on every call.
     */
    override fun findView(id: Int): View? {
        views[id].let {
            if (it == null) {
                val v = view?.findViewById<View>(id)
                if (v != null) {
                    views[id] = v
                }
                return v
            }
            return it
        }
    }

    abstract class Item(
        title: CharSequence
    ) {
        /**
         * Stays -1 until appendItem sets it.
         */
        var position: Int = -1
        var title: CharSequence = title
        var summary: CharSequence = ""
        private var key: String = ""
        var changeListener: Consumer<Item> ? = null

        val context: Context
            get() = AppContext.application

        /**
         * Built once and then kept; with position 2 and title Size it starts with 3 and ends with
         * Size:.
         */
        fun getKey(): String {
            if (key.isEmpty()) {
                key = "${position + 1}${StringCodec.decode(byteArrayOf(), 203)}$title:"
            }
            return key
        }

        fun setKey(key: String) {
            this.key = key
        }

        abstract suspend fun load()

        open fun onItemClick(context: Context?, position: Int) {}

        fun notifyChanged() {
            changeListener?.accept(this)
        }

    }

    abstract class AsyncItem(
        title: CharSequence
    ) : Item(title) {

        abstract suspend fun buildText(): CharSequence

        /**
         * buildText runs on the IO dispatcher, while summary and the notification are set back on
         * the caller's context.
         */
        override suspend fun load() {
            val text = withContext(Dispatchers.IO) { buildText() }
            summary = text
            notifyChanged()
        }
    }

    class ListAdapter2(context: Context, list: MutableList<Item>?) : BaseRecyclerAdapter<ItemViewHolder, Item>(context, list) {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item leaves the holder showing whatever it was last bound to.
            holder.insertAt(getItem(position) ?: return, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ListItemBinding.inflate(inflater, parent, false))
        }

    }

    class ItemViewHolder(binding: ListItemBinding) : BindingViewHolder<Item, ListItemBinding>(binding),
        View.OnClickListener {

        override fun insertAt(item: Item, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this@ItemViewHolder)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // During removal or layout the holder can have no position, and the click is then
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                binding.item?.onItemClick(v?.context, position) ?: return
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
