package app.ad.overlay

import androidx.fragment.app.FragmentActivity
import app.ads.loader.AppLifecycleHub
import app.binding.callback.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launch screen's ad overlay gives up and leaves when no ads environment comes within 5 s, and closes on a failed one. */
@RunWith(RobolectricTestRunner::class)
class AdOverlayFragmentTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun closeHost() {
        host.destroy()
    }

    @Test
    fun overlayGivesUpAfterFiveSecondsAndClosesOnFailedEnvironment() {
        val results = mutableListOf<Int>()
        val activity = host.setup().get()
        AdOverlayFragment.newInstance().showIn(activity.supportFragmentManager).subscribe { results.add(it) }
        ShadowLooper.idleMainLooper()

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(results.isEmpty())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf(-3), results)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AdOverlayFragment })

        // it left at the timeout, so it shows anew, and this one closes on a failed environment
        AdOverlayFragment.newInstance().showIn(activity.supportFragmentManager).subscribe { results.add(it) }
        ShadowLooper.idleMainLooper()
        AppLifecycleHub.environment.state.value = Resource.failure<Any>()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(-3, -3), results)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is AdOverlayFragment })
    }

    @Test
    fun overlayShownAgainOverAnOpenOneAnswersTheDefault() {
        val activity = host.setup().get()
        AdOverlayFragment.newInstance().showIn(activity.supportFragmentManager).subscribe()
        ShadowLooper.idleMainLooper()

        val again = mutableListOf<Int>()
        AdOverlayFragment.newInstance().showIn(activity.supportFragmentManager).subscribe { again.add(it) }

        assertEquals(listOf(0), again)
    }
}
