package app.image.transform

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewBindingAdaptersTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        Glide.tearDown()
    }

    private fun imageView() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }

    // A recycled list item bound to an empty address keeps its placeholder: the earlier item's load still
    // pending for the view does not land on it afterwards.
    @Test
    fun emptyUrlOnARecycledViewKeepsThePlaceholder() {
        val png = File(folder.root, "item.png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = imageView()
        val other = imageView()
        loadImage(view, png.path, false, null)
        val placeholder = ColorDrawable(0)
        loadImage(view, "", false, placeholder)

        // another view's load of the same picture shows when the earlier load would have finished
        loadImage(other, png.path, false, null)
        val end = System.currentTimeMillis() + 5_000
        while (other.drawable == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(other.drawable)
        assertSame(placeholder, view.drawable)
    }
}
