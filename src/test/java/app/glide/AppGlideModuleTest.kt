/*
 * Starts Glide with the Robolectric application and checks its registry. An archive entry model
 * resolves to ZipEntryLoader alone, and a package-name target resolves to AppIconLoader alone.
 */
package app.glide

import app.glide.zip.AppTarget
import app.glide.zip.AppIconLoader
import app.glide.zip.AppIconModel
import app.glide.zip.ZipEntryLoader
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGlideModuleTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Glide.tearDown()

    // Glide starts with the app's module: archive entries and app icons load through the app's own loaders
    @Test
    fun glideStartsWithTheAppLoaders() {
        val registry = Glide.get(context).registry
        assertTrue(registry.getModelLoaders(AppIconModel.build("app.apk", "icon.png")).single() is ZipEntryLoader)
        assertTrue(registry.getModelLoaders(AppTarget.ofName(context.packageName)).single() is AppIconLoader)
    }
}
