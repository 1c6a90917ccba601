/*
 * Builds tab fragments from tab configuration entries, fills fragments into tab items, and maps
 * tab ids to positions in a TabLayout so that selection state and badges can be set.
 * createFragmentObservable turns one config entry into an Observable of a Fragment, and
 * loadFragments blocks on such sources to fill tab items. filterVisibleTabs then keeps only the
 * items that are usable. The tab id helpers rely on the TabLayout holding its tabs in the same
 * order as the given TabItem list, since a list index is used directly as a tab position.
 */
package app.fragment.tabs

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.ui.BaseViewModelActivity
import app.config.store.AppConfig
import app.config.store.ConfigReader
import ad.config.model.AdTabsConfig
import app.logging.AppLogger
import app.fragment.provider.FragmentProvider
import app.fragment.provider.FragmentRouteSource
import app.fragment.tabs.model.TabItem
import app.fragment.tabs.view.TabCustomView
import app.strings.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.k.y.util
import io.reactivex.rxjava3.core.Observable

object TabManager {

    @JvmField
    val tag = util.decode(byteArrayOf(), 83)

    /**
     * Chooses a fragment source by the entry type. isDiff is passed on only to FragmentProvider.
     * Any unmatched type returns an error Observable instead of throwing.
     */
    fun createFragmentObservable(
        activity: FragmentActivity,
        pair: AdTabsConfig.TabEntry,
        isDiff: Boolean = true
    ): Observable<Fragment> {

        return when (pair.type) {

            util.decode(byteArrayOf(), 37) -> {
                // When debug is enabled, this type yields an error Observable rather than a
                // fetched fragment.
                if (AppConfig.isDebugEnabled()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 111)))
                } else {
                    FragmentProvider(pair, activity, isDiff,false).fetch()
                }
            }

            util.decode(byteArrayOf(), 20) -> {
                // FragmentRouteSource needs a BaseViewModelActivity. Any other activity gets an
                // error Observable.
                if (activity is BaseViewModelActivity) {
                    val fragmentRouteSource = FragmentRouteSource(activity, pair)
                    fragmentRouteSource.observeFragment()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 172)))
                }
            }

            else -> {
                // 未知的tab类型
                Observable.error(IllegalStateException(util.decode(byteArrayOf(), 149)))
            }
        }
    }

    /**
     * 设置各tab的fragment
     */
    fun loadFragments(tabList: List<TabItem>) {

        AppLogger.logError(StringDecoder.decode(byteArrayOf(), 110), util.decode(byteArrayOf(), 234))

        // Items that cannot be selected, or that already hold a fragment, are left untouched, so
        // calling this again only fills the gaps.
        for (item in tabList) {

            if (!item.isSelectable) {

                AppLogger.logError(util.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 199) + item.title + util.decode(byteArrayOf(), 6))
                continue
            }

            if (item.fragment != null) {
                continue
            }

            val fragment = try {
                // A direct fragment is preferred. blockingFirst waits on the calling thread and
                // throws if the source ends empty or fails.
                item.createFragment() ?: item.observeFragment()?.blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure is caught and becomes null, so one broken tab does not stop the
                // others from loading.
                null
            }

            item.setFragment(fragment)
        }

        AppLogger.logError(StringDecoder.decode(byteArrayOf(), 8), util.decode(byteArrayOf(), 131))
    }

    fun filterVisibleTabs(tabItems: List<TabItem>): List<TabItem> {

        // Works on a copy, so the caller's list is not changed. The kept items stay in their
        // original order.
        val list = tabItems.toMutableList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {

            val tabItem = iterator.next()
            if (!tabItem.isSelectable || tabItem.fragment == null) {
                iterator.remove()
            }
        }

        return list
    }

    fun sendTabVisibilityBroadcast(
        context: Context,
        tabId: Int,
        visible: Boolean
    ) {
        AppLogger.logError(
            StringDecoder.decode(byteArrayOf(), 71),
            util.decode(byteArrayOf(), 148) + tabId + StringDecoder.decode(byteArrayOf(), 63) + visible
        )
        val intent = Intent(
            util.decode(byteArrayOf(), 186)
        )
        intent.putExtra(
            util.decode(byteArrayOf(), 130),
            tabId
        )
        intent.putExtra(
            util.decode(byteArrayOf(), 188),
            visible
        )
        // A LocalBroadcastManager broadcast reaches only receivers registered in this app's
        // process.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }

    fun sendTabSelectedBroadcast(
        context: Context,
        tabId: Int,
        preTab: Int
    ) {
        AppLogger.logError(
            StringDecoder.decode(byteArrayOf(), 147),
            StringDecoder.decode(byteArrayOf(), 18) + tabId + StringDecoder.decode(byteArrayOf(), 254) + preTab
        )
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 219)
        )
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), 178),
            tabId
        )
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), 216),
            preTab
        )
        // Carries the new tab id together with the previously selected one in a single local
        // broadcast.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }

    /**
     * 根据 tabId 从 tabItems 中查找对应 TabItem 的下标，并按该下标从 TabLayout 获取 Tab
     *
     * @param tabLayout TabLayout 对象
     * @param tabItems TabItem 列表
     * @param tabId 要查找的 TabId
     * @return 找到的 TabLayout.Tab，如果未找到则返回 null
     */
    fun findTab(tabLayout: TabLayout, tabItems: List<TabItem>, tabId: Int): TabLayout.Tab? {

        val index = indexOfTabType(tabItems, tabId)

        if (index < 0) {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 98) + tabId)
            return null
        }

        // The index is an index into tabItems, so it gives the right tab only when the layout was
        // filled in the same order. getTabAt returns null for a position the layout does not have.
        return tabLayout.getTabAt(index)
    }

    /**
     * Returns the index of the first item whose type equals tabId. With no match the loop ends at
     * the list size, for example 3 for three items, and that is outside indices 0..2, so the
     * result is -1. An empty list gives -1 the same way.
     */
    private fun indexOfTabType(tabItems: List<TabItem>, tabId: Int): Int {
        var index = 0
        for (item in tabItems) {

            if (item.getType() == tabId) {
                break
            }

            ++index
        }

        if (index in tabItems.indices) {
            return index
        }

        return -1
    }

    /**
     * Linear search that returns the first item with a matching type, or null.
     */
    private fun findItemByType(tabItems: List<TabItem>, tabId: Int): TabItem? {

        for (item in tabItems) {

            if (item.getType() == tabId) {
                return item
            }
        }

        return null
    }

    /**
     * 设置 tabLayout 中 TabItem id的选中状态
     *
     * @param tabLayout TabLayout 对象
     * @param tabItems TabItem 列表
     * @param tabId 要选中的 TabId
     * @param isSelected 是否选中该标签
     */
    fun setTabChecked(
        tabLayout: TabLayout,
        tabItems: List<TabItem>,
        tabId: Int,
        isSelected: Boolean
    ) {

        val tab = findTab(tabLayout, tabItems, tabId)

        if (tab == null) {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 252), util.decode(byteArrayOf(), 239) + tabId)
            return
        }

        val customView: View? = tab.customView

        // Only custom views of type TabCustomView are updated. A tab with any other view, or none,
        // is silently left as it is.
        if (customView is TabCustomView) {
            customView.setTabSelected(isSelected)
        }
    }

    /**
     * 设置 tabLayout 中 TabItem id的徽章
     *
     * @param tabLayout TabLayout 对象
     * @param tabItems TabItem 列表
     * @param tabId 要设置徽章的 TabId
     * @param badgeCount 徽章数量
     */
    fun setTabBadge(tabLayout: TabLayout, tabItems: List<TabItem>, tabId: Int, badgeCount: Int) {

        val tab = findTab(tabLayout, tabItems, tabId)

        if (tab == null) {
            AppLogger.logError(util.decode(byteArrayOf(), 185), util.decode(byteArrayOf(), 41) + tabId)
            return
        }

        val customView: View? = tab.customView

        // As with selection, the badge is only applied when the tab's custom view is a
        // TabCustomView.
        if (customView is TabCustomView) {
            customView.setBadgeCount(badgeCount)
        }
    }

    /**
     * 获取配置中的tab列表，未配置的项为null
     */
    fun getTabs(): List<AdTabsConfig.TabEntry?> {

        // The list always has four slots in fixed positions, tab1 to tab4. A slot holds null when
        // the config, its channel or that tab is absent, so positions stay stable.
        val list = ArrayList<AdTabsConfig.TabEntry?>()

        list.add(ConfigReader.currentConfig?.channel?.tab1)

        list.add(ConfigReader.currentConfig?.channel?.tab2)
        list.add(ConfigReader.currentConfig?.channel?.tab3)

        list.add(ConfigReader.currentConfig?.channel?.tab4)

        return list
    }

    fun getTabByType(tabId: String): AdTabsConfig.TabEntry? {
        return findTabByType(getTabs(), tabId)
    }

    fun findTabByType(list: List<AdTabsConfig.TabEntry?>, tabId: String): AdTabsConfig.TabEntry? {
        // Returns the first entry whose type matches. Null slots never match, because the safe
        // call yields null, which is not equal to the non-null tabId.
        return list.find { it?.type == tabId }
    }
}
