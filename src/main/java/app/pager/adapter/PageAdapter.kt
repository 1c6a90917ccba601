/*
 * Feeds a ViewPager2 from a list of tab services: each position returns the service's cached
 * fragment if it has one, otherwise a newly created one, and update replaces the whole list and
 * redraws.
 */
package app.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.mapper2.base.BaseTabService

class PageAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    private val pages = arrayListOf<BaseTabService>()

    override fun createFragment(position: Int): Fragment {
        val cachedFragment = pages[position].getCachedFragment()
        return if (cachedFragment == null) {
            pages[position].createFragment()
        } else {
            cachedFragment
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    fun getList(): List<BaseTabService> {
        return pages
    }

    /**
     * A null or empty list leaves the adapter with zero pages; in every case all pages are rebound
     * through notifyDataSetChanged.
     */
    fun update(list: List<BaseTabService>?) {
        pages.clear()
        if (list != null && list.isNotEmpty()) {
            pages.addAll(list)
        }
        notifyDataSetChanged()
    }
}
