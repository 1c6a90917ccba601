/*
 * Tests the bridge by replacing the cache manager's delegate with a stub loader and calling
 * onAdShow directly. The test then reads the last URL that the WebView shadow recorded. The stub's
 * isLoaded chooses the branch the bridge takes, and its observeOnce decides whether the finish
 * callback ever comes. Every test leaves a stub on the shared cache manager, so the teardown
 * installs a fresh CacheDelegateImpl again.
 */
package app.webview.ad.bridge

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ads.render.Ad
import app.cache.loader.CacheDelegateImpl
import app.cache.loader.CacheManager
import app.events.ComponentLoader
import app.events.ViewHolderCallback
import app.net.model.request.LoadRequest
import app.ui.host2.ActivityHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The page's JavaScript asks for an ad; the bridge reports the ad id back to the page. */
@RunWith(RobolectricTestRunner::class)
class AdBridgeTest {

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the registry's main-thread check. The owner stays RESUMED throughout,
        // so any observer the bridge adds through it is active at once.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle = registry
    }

    /** A cache that holds [cached] and, once watched, finishes the ad at once. */
    private class Cache(private val cached: Boolean) : ComponentLoader {
        /**
         * Only observeOnce and isLoaded matter to these tests, so the other loader methods do
         * nothing.
         */
        override fun observe(owner: LifecycleOwner, areaId: String, callback: ViewHolderCallback) {}
        override fun observeOnce(owner: LifecycleOwner, areaId: String, callback: ViewHolderCallback) {
            // onFinish is called inline, so the callback runs inside the bridge's own call, before
            // onAdShow returns.
            callback.onFinish(LoadRequest(areaId))
        }
        override fun observeWithPolicy(o: LifecycleOwner, areaId: String, spec: ActivityHost, callback: ViewHolderCallback) {}
        override fun observeWithFilter(o: LifecycleOwner, areaId: String, spec: ActivityHost, filter: Ad?, callback: ViewHolderCallback) {}
        override fun preload(context: Context, vararg areaIds: String) {}
        override fun isLoaded(areaId: String): Boolean = cached
    }

    @After
    fun restore() = CacheManager.instance.setDelegate(CacheDelegateImpl())

    private fun pageAfterAdShow(cached: Boolean): String? {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val page = WebView(activity)
        // The delegate is swapped before the bridge is created, so every cache call the bridge
        // makes reaches the stub.
        CacheManager.instance.setDelegate(Cache(cached))
        AdBridge(owner, page).onAdShow(7)
        // Whatever the bridge queued on the main looper runs here, before the last URL is read.
        ShadowLooper.idleMainLooper()
        // Returns null when the bridge never loaded anything into the page.
        return shadowOf(page).lastLoadedUrl
    }

    @Test
    fun idIsReportedAtOnceWhenNoAdIsCached() {
        // The script's prefix and suffix are hidden strings (""), so the page gets the id alone.
        assertEquals("7", pageAfterAdShow(cached = false))
    }

    @Test
    fun cachedAdReportsTheIdOnceItFinishes() {
        // With a cached ad, the id can only arrive through the finish callback, which this stub
        // fires at once.
        assertEquals("7", pageAfterAdShow(cached = true))
        // Delegation keeps the stub's behaviour except observeOnce, which now never calls back.
        // The page must then stay empty, showing the id is sent only once the ad finishes.
        CacheManager.instance.setDelegate(object : ComponentLoader by Cache(true) {
            override fun observeOnce(owner: LifecycleOwner, areaId: String, callback: ViewHolderCallback) {}
        })
        val page = WebView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        AdBridge(owner, page).onAdShow(7)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(page).lastLoadedUrl)
    }
}
