/*
 * Relies on Robolectric starting the app's own Application and checks what that start leaves
 * behind: GlideImageLoader as the image delegate's value and a non-null
 * WallpaperController.bridge.
 */
package app.image.glide

import app.binding.mapper.WallpaperController
import app.image.loader.delegate.ImageLoadDelegate
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's own start (WifiApplication and its launcher) runs here.
@RunWith(RobolectricTestRunner::class)
class GlideModuleInitializerTest {

    // The image module started with the app hands the Glide loader to the image delegate
    // (before, LoggingImageLoader answered "not loaded"); the live wallpaper has its config.
    @Test
    fun appStartInstallsTheGlideLoaderAndTheWallpaperConfig() {
        // Nothing in this test sets the delegate, so its value comes from the app's start alone.
        assertTrue(ImageLoadDelegate.instance.peekValue() is GlideImageLoader)
        assertNotNull(WallpaperController.bridge)
    }
}
