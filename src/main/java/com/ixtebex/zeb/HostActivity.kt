/*
 * Hosts a LoadingFragment in the window's content container and reports launch details first. On
 * creation it clears the window background and logs the application class name. It then passes the
 * launch intent to WidgetTracker and logs analytics events when the intent's action and category,
 * or a string extra, match decoded values. onNewIntent repeats the WidgetTracker step. viewCache
 * memoizes findViewById results until clearViews empties it.
 */
package com.ixtebex.zeb

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cache.marker.AnalyticsTracker
import app.sdk.core.common.base.logbackend.LogHelper
import app.common.util.FragmentHelper
import app.binding.callback.ExtraMarker
import app.lifecycle2.AppManager
import app.databinding2.LoadingFragment
import app.crash2.WindowStyler
import app.strings.codec.base.impl.StringDecoder
import app.widget.tracking.WidgetTracker
import com.qq.e.base.IStart
import com.text.codec.BytesDecoder

class HostActivity : AppCompatActivity(), ExtraMarker, IStart {
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun createFragment(): Fragment {
        return LoadingFragment()
    }
    private fun handleIntent() {
        // The safe call skips tracking entirely when the activity has no intent.
        intent?.let {
            WidgetTracker.trackHomePageLaunch(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        // getApplicationInfo throws PackageManager.NameNotFoundException if the package lookup
        // fails, which would stop onCreate at this line.
        LogHelper.logWarning(BytesDecoder.decode(byteArrayOf(), 115), BytesDecoder.decode(byteArrayOf(), 218) +  AppManager.requireApplication().packageManager.getApplicationInfo(packageName,0).className)
        handleIntent()
        // Intent.getCategories() is null when the intent carries no category
        if (intent.action == BytesDecoder.decode(byteArrayOf(), 177) && intent.categories?.contains(StringDecoder.decode(byteArrayOf(), 147)) == true) {
            AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 156), mapOf(BytesDecoder.decode(byteArrayOf(),147) to StringDecoder.decode(byteArrayOf(), 89)))
        }
        // getStringExtra returns null when the extra is absent, so the comparison is false and
        // neither event is logged.
        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(),49)) == BytesDecoder.decode(byteArrayOf(), 52)) {
            AnalyticsTracker.logEvent(BytesDecoder.decode(byteArrayOf(), 93), mapOf(StringDecoder.decode(byteArrayOf(), 111) to BytesDecoder.decode(byteArrayOf(), 58)))
            AnalyticsTracker.logEvent(BytesDecoder.decode(byteArrayOf(), 181), mapOf(StringDecoder.decode(byteArrayOf(), 111) to BytesDecoder.decode(byteArrayOf(), 218)))
        }
        WindowStyler.setTransparentWindow(window)
        // This runs on every onCreate, including recreation from a saved state, and createFragment
        // builds a new LoadingFragment each time.
        FragmentHelper.replaceFragment(supportFragmentManager, createFragment(), android.R.id.content, StringDecoder.decode(byteArrayOf(), 10))
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }

    // Method to clear the view cache
    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Misses are not cached. A view found by findViewById is stored and returned from the map on
     * later calls until clearViews runs. An id with no view is searched for again on every call.
     */
    fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = findViewById<View>(viewId)
            if (cachedView != null) {
                viewCache[viewId] = cachedView
            }
        }
        return cachedView
    }
}
