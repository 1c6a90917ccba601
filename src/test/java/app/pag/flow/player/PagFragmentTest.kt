package app.pag.flow.player

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.fragment.support.AppContext
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagFragmentTest {

    // The progress page loads (loading animation 0-100), then plays its animation through and offers the close button.
    @Test
    fun loadsThenPlaysThroughToTheCloseButton() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().resume().get()
        val fragment = PagFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertTrue(fragment.binding.pp.isPlaying)
        assertEquals(View.GONE, fragment.binding.closeButton.visibility)

        looper.idleFor(Duration.ofSeconds(3))
        assertFalse(fragment.binding.pp.isPlaying)
        assertEquals(1.0, fragment.binding.progressView.progress, 0.0)
        assertEquals(View.VISIBLE, fragment.binding.closeButton.visibility)
    }
}
