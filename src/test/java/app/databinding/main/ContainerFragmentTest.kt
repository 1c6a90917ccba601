/*
 * Swaps CacheManager's delegate for a recorder and checks where the container page asks for its
 * content to be shown. Only observeWithFilter keeps anything; the other calls do nothing and
 * isLoaded always answers false. The delegate is shared state on the CacheManager singleton. So it
 * is set before the page starts, and a fresh CacheDelegateImpl is put back after each test.
 */
package app.databinding.main

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import ads.render.Ad
import app.cache.loader.CacheDelegateImpl
import app.cache.loader.CacheManager
import app.events.ComponentLoader
import app.events.ViewHolderCallback
import app.ui.host2.ActivityHost
import com.dkj.wfmrmfl.R
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerFragmentTest {

    /** A cache that only records the host it is asked to show content in. */
    private class Recorder : ComponentLoader {
        /**
         * Stays null until observeWithFilter runs, and the test's !! turns a missing call into a
         * failure.
         */
        var host: ActivityHost? = null
        override fun observe(owner: LifecycleOwner, areaId: String, callback: ViewHolderCallback) {}
        override fun observeOnce(owner: LifecycleOwner, areaId: String, callback: ViewHolderCallback) {}
        override fun observeWithPolicy(o: LifecycleOwner, areaId: String, spec: ActivityHost, callback: ViewHolderCallback) {}
        override fun observeWithFilter(o: LifecycleOwner, areaId: String, spec: ActivityHost, filter: Ad?, callback: ViewHolderCallback) {
            host = spec
        }
        override fun preload(context: Context, vararg areaIds: String) {}
        /**
         * Always false, so the page finds nothing already loaded.
         */
        override fun isLoaded(areaId: String) = false
    }

    @After
    fun restore() = CacheManager.instance.setDelegate(CacheDelegateImpl())

    // Tab page container: on start the page asks the cache for its area's content in its frame.
    @Test
    fun pageAsksForItsContentInItsFrame() {
        val recorder = Recorder()
        CacheManager.instance.setDelegate(recorder)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = ContainerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The recorded host's parent must be the very frame view from the page's layout, compared
        // by identity.
        assertSame(fragment.requireView().findViewById(R.id.frame), recorder.host!!.getParent())
    }
}
