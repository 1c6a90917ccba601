/*
 * Hosts a tab strip and reports page visibility: selecting a tab starts its page and unselecting
 * ends it, while view creation logs one event chosen by whether the SDK is warmed up. Each
 * selection also adds or removes a cache-manager listener, depending on whether a key is already
 * cached. Views found by id are kept in a map that is emptied when the view is destroyed.
 */
package app.tabs.fragment

import android.os.Bundle
import android.view.View
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.binding.mapper2.base.BaseTabService
import app.main.home.tabs.binding.TabPageBinding
import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import app.cache.marker.AnalyticsTracker
import app.session.state.SdkManager
import app.sdk.analytics.EventDispatcher
import app.strings.codec.text.decoder.StringDecoder
import com.app.ui2.TabStripView
import com.text.util.StringUtil

class TabPageFragment : BaseBindingFragment<TabPageBinding, BaseViewModel>(), TabStripView.TabListener {

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Logs one of two events, picked by SdkManager.isWarmedUp, each with a single-entry parameter
     * map.
     */
    private fun trackInitialPage() {
        if (SdkManager.isWarmedUp()) {
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 88),
                mapOf(StringDecoder.decode(byteArrayOf(), 117) to StringUtil.decode(byteArrayOf(), 46))
            )
        } else {
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 200),
                mapOf(StringUtil.decode(byteArrayOf(), 69) to StringUtil.decode(byteArrayOf(), 74))
            )
        }
    }

    override fun onDataLoaded() {
        EventDispatcher.getInstance().onPageStart(binding.tabStrip.getCurrentTab().pageName)
    }

    override fun onTabSelected2(index: Int, tabInfo: BaseTabService) {
        EventDispatcher.getInstance().onPageStart(tabInfo.pageName)

        AnalyticsTracker.logEvent(
            StringUtil.decode(byteArrayOf(), 183),
            mapOf(StringUtil.decode(byteArrayOf(), 181) to tabInfo.pageName)
        )

        // When CacheManager reports the checked key as cached, removeListener is called for this
        // fragment; otherwise registerListener adds a fresh LoggingLoadCallback.
        if (CacheManager.instance.isCached(StringDecoder.decode(byteArrayOf(), 49))) {
            CacheManager.instance.removeListener(
                this,
                StringDecoder.decode(byteArrayOf(), 189),
                LoggingLoadCallback()
            )
        } else {
            CacheManager.instance.registerListener(
                this,
                StringUtil.decode(byteArrayOf(), 90),
                LoggingLoadCallback()
            )
        }
    }

    override fun onTabReselected2(index: Int, tabInfo: BaseTabService) {

    }

    override fun onTabUnselected2(index: Int, tabInfo: BaseTabService) {
        EventDispatcher.getInstance().onPageEnd(tabInfo.pageName)
    }

    // Looks up a view by id and caches it once found
    override fun findViewCached(id: Int): View? {
        var foundView = viewCache[id]
        if (foundView == null) {
            // With no view yet, or an id missing from the layout, null is returned and nothing is
            // cached, so later calls search again.
            foundView = view?.findViewById(id) ?: return null
            viewCache[id] = foundView
        }
        return foundView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackInitialPage()

        binding.tabStrip.bindListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the page of whichever tab is current at destruction, matching the start sent from
        // onDataLoaded or onTabSelected2.
        EventDispatcher.getInstance().onPageEnd(binding.tabStrip.getCurrentTab().pageName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the map is cleared to keep a
        // recreated view from returning stale entries.
        clearViewCache()
    }
}
