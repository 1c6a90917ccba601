/*
 * Hosts a TabLayout and a ViewPager2 from an inflated binding and keeps them in step through a
 * TabLayoutMediator, with pages supplied by a PageAdapter. The init block reads the text size,
 * builds the mediator and the adapter, and registers a selection listener, but it attaches
 * nothing. Calling loadTabs (directly or through bindListener) takes the visible tabs from
 * TabRegistry and filters them. It then installs the adapter, attaches the mediator and reports
 * back through TabListener. Every tab event and configureTab look up their BaseTabService by
 * position in the adapter's list, so tab positions and list indices must match.
 */
package com.app.ui2

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dkj.wfmrmfl.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.text.codec.StringCodec
import app.databinding.LogBackend
import app.core.text.codec.strings.StringDecoder
import app.binding.mapper2.TabFilter
import app.binding.mapper2.TabRegistry
import app.pager.adapter.PageAdapter
import app.ui.main.tabs.databinding.TabStripBinding
import app.binding.mapper2.base.BaseTabService
import app.ui.tabs.view.TabItemView

/**
 * Displays the tabs into [ViewPager2]
 */
class TabStripView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Passing true to inflate attaches the layout's root to this view, so the tab layout and pager
     * become children of this view.
     */
    private val binding: TabStripBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fy2, this, true)

    private var listener: TabListener? = null

    private var mediator: TabLayoutMediator? = null

    private lateinit var adapter: PageAdapter

    /**
     * Written only by onTabSelected and read by getCurrentTab; before any selection it stays 0.
     */
    private var selectedPosition: Int = 0
    interface TabListener {
        fun onTabSelected2(position: Int, tab: BaseTabService)
        fun onTabUnselected2(position: Int, tab: BaseTabService)
        fun onTabReselected2(position: Int, tab: BaseTabService)

        /**
         * nếu dữ liệu thay đổi, sẽ nhận được message về.
         */
        fun onDataLoaded()
    }

    /**
     * Only the first call sets up the pager; later calls just reattach the mediator if needed and
     * push the new list into the adapter.
     */
    private fun setAdapter(list: List<BaseTabService>?) {
        LogBackend.LWarning(
            StringCodec.decode(byteArrayOf(), 136),
            "${StringDecoder.decode(byteArrayOf(), 221)}${list?.size}"
        )
        if (binding.viewPager.adapter == null) {
            val size = TabRegistry.instanceHolder.getVisibleTabs().size
            // Uses the count of all visible tabs, not the filtered list, so with 5 visible tabs
            // all 5 pages are kept alive even if fewer are enabled.
            binding.viewPager.offscreenPageLimit = size
            // Disables ViewPager2's own state saving.
            binding.viewPager.isSaveEnabled = false // lưu trạng thái của ViewPager
            binding.viewPager.isUserInputEnabled = false //SWIPE
            binding.viewPager.adapter = adapter
        }

        // The adapter must already be on the pager here, since TabLayoutMediator.attach fails on a
        // ViewPager2 without an adapter. After onDetachedFromWindow detaches the mediator, the
        // next load reattaches it.
        if (mediator?.isAttached == false) mediator?.attach()
        adapter.update(list)
    }

    /**
     * Each callback maps the tab's position straight to an index in adapter.getList(), so it
     * relies on the tabs having been built from that same list.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                selectedPosition = tab.position
                listener?.onTabSelected2(
                    selectedPosition,
                    adapter.getList()[selectedPosition]
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val position = tab.position
                val item = adapter.getList().get(position)
                listener?.onTabUnselected2(
                    position,
                    item
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val position = tab.position
                val item = adapter.getList().get(position)
                listener?.onTabReselected2(
                    position,
                    item
                )
            }
        }
    }

    init {
        // index 0 is android:textSize
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize, R.attr.d0a, R.attr.i7p, R.attr.pqt, R.attr.zi6, R.attr.mk,
                R.attr.ucs, R.attr.b8s, R.attr.d2f, R.attr.i03, R.attr.u1s, R.attr.guh, R.attr.a9f, R.attr.ngq,
                R.attr.y3q, R.attr.l6h, R.attr.fhq, R.attr.c3r, R.attr.ob2, R.attr.tjc, R.attr.gw3, R.attr.wbv,
                R.attr.aq0, R.attr.un5, R.attr.stk, R.attr.fhs, R.attr.oy2
            ),
            defStyle, 0
        )
        // Index 0 of the requested attribute array is android:textSize; 0 is used when the
        // attribute is absent.
        val textSize = typedArray.getDimension(
            0, 0.toFloat()
        )
        typedArray.recycle()

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        //context: bắt buộc implements FragmentActivity
        val activity: FragmentActivity = context as FragmentActivity
        // Built with autoRefresh and smoothScroll both true, so tabs are rebuilt when the
        // adapter's data changes. The lambda runs only on attach, by which time the lateinit
        // adapter below has been assigned.
        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            configureTab(this@TabStripView, activity, textSize, context, tab, position)
        }
        adapter = PageAdapter(
            activity.supportFragmentManager,
            activity.lifecycle
        )
    }

    /**
     * Returns the item of the last selected tab, or item 0 if no selection has happened yet.
     */
    fun getCurrentTab(): BaseTabService {
        return adapter.getList()[selectedPosition]
    }

    //region ============ JHANDLE ============
    fun bindListener(listener: TabListener? = null) {
        // The listener is stored before loading so that onDataLoaded from this load reaches it.
        setOnTabSelectedListener(listener)
        loadTabs()
    }

    private fun setOnTabSelectedListener(listener: TabListener?) {
        this.listener = listener
    }

    /**
     * Detaching stops the mediator from syncing the pager and the tabs, and clearing the listener
     * stops callbacks. Tab selection listener stays registered, so after reattachment bindListener
     * must be called again to receive events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //remove onPageChangeCallback
        mediator?.detach()
        listener = null
    }
    //endregion

    fun loadTabs() {
        LogBackend.LWarning(
            StringDecoder.decode(byteArrayOf(), 202),
            StringDecoder.decode(byteArrayOf(), 37)
        )

        val list = TabRegistry.instanceHolder.getVisibleTabs()
        // With no visible tabs the adapter is left as is and onDataLoaded is not called.
        if (list.isEmpty()) {
            LogBackend.LTrace(
                StringDecoder.decode(byteArrayOf(), 217),
                StringDecoder.decode(byteArrayOf(), 44)
            )
            return
        }
        val tabFilter = TabFilter
        // Fragments are attached for every visible tab before filtering, but only the enabled
        // subset reaches the adapter.
        tabFilter.attachFragments(list)

        val listTo = tabFilter.filterEnabled(list)
        setAdapter(listTo)
        listener?.onDataLoaded()
        LogBackend.LWarning(
            StringDecoder.decode(byteArrayOf(), 27),
            StringDecoder.decode(byteArrayOf(), 88)
        )
    }

    //region ============ JHANDLE ICON ============
    fun createTabIcon(
        context: Context, @DrawableRes normalIc: Int, @DrawableRes alphaIc: Int, @ColorRes colorNormal: Int? = null,
        @ColorRes colorAlpha: Int? = null
    ): Drawable {
        // If either drawable cannot be loaded, an empty StateListDrawable is returned, with no
        // icon.
        val alphaD = ResourcesCompat.getDrawable(context.resources, alphaIc, null) ?: return StateListDrawable()
        val normalD =
            ResourcesCompat.getDrawable(context.resources, normalIc, null) ?: return StateListDrawable()
        // mutate keeps the color filters from changing other users of the same cached drawable.
        val alphaW = DrawableCompat.wrap(alphaD.mutate())
        val normalW = DrawableCompat.wrap(normalD.mutate())
        // colorNormal is applied to the alternate icon and colorAlpha to the normal icon.
        colorNormal?.let {
            alphaW.setColorFilter(
                ContextCompat.getColor(context, colorNormal), PorterDuff.Mode.SRC_IN
            )
        }
        colorAlpha?.let {
            normalW.setColorFilter(
                ContextCompat.getColor(context, colorAlpha),
                PorterDuff.Mode.SRC_IN
            )
        }

        // The pressed, focused and selected states each get the alternate icon as a separate
        // entry, so any one of them alone selects it.
        val icon = StateListDrawable()
        listOf(
            android.R.attr.state_pressed,
            android.R.attr.state_focused,
            android.R.attr.state_selected
        ).forEach { state ->
            icon.addState(intArrayOf(state), alphaW)
        }
        // The empty state set matches any state, so it must come after the others;
        // StateListDrawable uses the first matching entry.
        icon.addState(intArrayOf(), normalW)

        return icon
    }
    //endregion

    companion object {

        private val TAG: String = StringDecoder.decode(byteArrayOf(), 255)

        /**
         * Called by the mediator once per position when it builds tabs. It reads the adapter list
         * at that position, so it assumes the list already holds at least position + 1 items.
         */
        private fun configureTab(
            tabStripView: TabStripView, activity: FragmentActivity, textSize: Float, context: Context,
            tab: TabLayout.Tab, position: Int
        ) {
            val tabItem = tabStripView.adapter.getList()[position]
            val view = TabItemView(activity).apply {
                setTextColors(R.color.o_6)
                setTextSize(textSize)
                //tab title
                setText(tabItem.title)

                //imageView ở tabview
                /**
                 * TO CHANGE ICON COLOR
                 */
                setImageResource(
                    tabStripView.createTabIcon(
                        context,
                        tabItem.iconRes,
                        tabItem.altIconRes,
                        R.color.il7,
                        R.color.jlj
                    )
                )
            }
            //tab title
            tab.text = tabItem.title

            //mở khả năng set custom view
            tab.customView = view
        }
    }
}
