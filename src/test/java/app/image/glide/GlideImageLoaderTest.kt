/*
 * Exercises ImageLoadDelegate's process-wide instance with and without a GlideImageLoader set.
 * Without one, loadIntoView answers false; with one, it answers true and gives the view a drawable
 * even for a missing file. loadBitmap reports a Resource through its ItemConsumer: success with
 * the decoded bitmap for a real PNG, and failure for a missing one. tearDown clears both the
 * delegate and Glide so one test cannot leak into the next.
 */
package app.image.glide

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.image.loader.delegate.ImageLoadDelegate
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GlideImageLoaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ImageLoadDelegate.instance.setValue(null)
        Glide.tearDown()
    }

    /**
     * Polls for up to five seconds, idling the main looper between sleeps so the result Glide
     * delivers there reaches the consumer. It returns null on timeout.
     */
    private fun loadBitmap(model: Any): Resource<Bitmap>? {
        var result: Resource<Bitmap>? = null
        ImageLoadDelegate.instance.loadBitmap(context, model, 0, 0, ItemConsumer { result = it })
        val end = System.currentTimeMillis() + 5_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    // Images load through the delegate: nothing before the image module sets Glide's loader, then the placeholder and the picture
    @Test
    fun delegateLoadsThroughGlideOnceSet() {
        val view = ImageView(context)
        ImageLoadDelegate.instance.setValue(null) // the app's own start installs the loader (GlideModuleInitializerTest): begin without it
        assertFalse(ImageLoadDelegate.instance.loadIntoView(view, File(folder.root, "view.png"), 0, 0, 0, 0))

        ImageLoadDelegate.instance.setValue(GlideImageLoader())
        assertTrue(ImageLoadDelegate.instance.loadIntoView(view, File(folder.root, "view.png"), 0, 0, 0, 0))
        // The view gets a drawable straight away even though view.png does not exist.
        assertNotNull(view.drawable)

        val png = File(folder.root, "a.png")
        // A 4 x 4 ARGB_8888 bitmap is written as PNG, so a successful load decodes to width 4.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val loaded = loadBitmap(png)!!
        assertTrue(loaded.isSuccess)
        assertEquals(4, loaded.data!!.width)
    }

    @Test
    fun missingPictureAnswersFailure() {
        ImageLoadDelegate.instance.setValue(GlideImageLoader())
        assertFalse(loadBitmap(File(folder.root, "none.png"))!!.isSuccess)
    }
}
