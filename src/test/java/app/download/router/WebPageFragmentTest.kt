/*
 * Builds FragmentHostActivity the way a route opens WebPageFragment. The title and address go into
 * SharedDataStore as RouteParams, and the host's meta-data in the shadow package manager names the
 * fragment class. Setup is expected to throw HandlerException, yet the fragment left on the host
 * still carries the handed title and address.
 */
package app.download.router

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import app.base.ui.core.host.tasks.SharedDataStore
import com.alibaba.android.arouter.exception.HandlerException
import com.app.screen.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page in its fragment host, handed its title and address the way RouteLauncher hands them. */
@RunWith(RobolectricTestRunner::class)
class WebPageFragmentTest {

    @Test
    fun pageTakesTheHandedAddressThenStopsAtItsHiddenHandlerRoute() {
        // The store key is a hidden string (""), as is the host's meta-data key naming the page.
        SharedDataStore.getInstance().put("", RouteLauncher.RouteParams("Help", "http://localhost/help"))
        val app = RuntimeEnvironment.getApplication()
        // The activity info is fetched with GET_META_DATA, given a new meta-data bundle and
        // written back through the shadow, so the host finds the page class when it is created.
        val info = app.packageManager.getActivityInfo(
            ComponentName(app, FragmentHostActivity::class.java), PackageManager.GET_META_DATA)
        info.metaData = Bundle().apply { putString("", WebPageFragment::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)

        val host = Robolectric.buildActivity(FragmentHostActivity::class.java)
        // The page then looks its handler service up by a hidden ARouter path, which ARouter rejects,
        // so it never reaches loading the address into its WebView.
        assertThrows(HandlerException::class.java) { host.setup() }
        // The fragment is read after the throw, which shows that its title and address were taken
        // from the store before the handler lookup failed.
        val page = host.get().fragment as WebPageFragment
        assertEquals("Help", page.title)
        assertEquals("http://localhost/help", page.url)
    }
}
