package app.pag.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.fragment.support.AppContext
import app.util.MessageDispatcher
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PagFragmentTest {

    // The animation page plays its PAG and, when it goes, hands message 100010 on (the interstitial after a result page).
    @Test
    fun playsAndHandsOnWhenClosed() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().get()
        val fragment = PagFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.binding.pagView.isPlaying)

        val handedOn = CountDownLatch(1)
        MessageDispatcher.registerCallback(100010) { handedOn.countDown() }
        controller.pause().stop().destroy()
        assertTrue(handedOn.await(5, TimeUnit.SECONDS))
        MessageDispatcher.unregisterCallback(100010)
    }
}
