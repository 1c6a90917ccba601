/*
 * Calls AppIconLoader directly, without a running Glide. It builds the loader from its Factory and
 * fetches with a callback that keeps either the drawable or the failure. The app's own package
 * gives an icon both by name and by ApplicationInfo. An unknown package fails, and so does a label
 * naming an absent APK path.
 */
package app.glide.zip

import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIconLoaderTest {

    private val context = RuntimeEnvironment.getApplication()

    private class Result : DataFetcher.DataCallback<Drawable> {
        var icon: Drawable? = null
        var failure: Exception? = null
        override fun onDataReady(data: Drawable?) { icon = data }
        override fun onLoadFailed(e: Exception) { failure = e }
    }

    private fun load(model: AppTarget): Result {
        // A MultiModelLoaderFactory over a one-slot pool is enough for build, since the loader is
        // used alone rather than through Glide's registry.
        val loader = AppIconLoader.Factory(context).build(com.bumptech.glide.load.model.MultiModelLoaderFactory(androidx.core.util.Pools.SimplePool(1)))
        val fetcher = loader.buildLoadData(model, 48, 48, Options())!!.fetcher
        // The result is read as soon as loadData returns, so these checks expect the fetcher to
        // answer on the calling thread.
        return Result().also { fetcher.loadData(Priority.NORMAL, it) }
    }

    // The data-usage list shows each app's icon, found by package name or by its app info
    @Test
    fun installedAppIconLoadsByPackageNameAndByAppInfo() {
        assertNotNull(load(AppTarget.ofName(context.packageName)).icon)
        assertNotNull(load(AppTarget.ofInfo(context.applicationInfo)).icon)
    }

    @Test
    fun unknownPackageAndMissingArchiveFail() {
        val unknown = load(AppTarget.ofName("no.such.package"))
        assertNull(unknown.icon)
        assertTrue(unknown.failure != null)
        assertTrue(load(AppTarget.ofLabel("/no/such/file.apk")).failure != null)
    }
}
