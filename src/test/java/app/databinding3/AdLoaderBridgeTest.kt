/*
 * Turns on the SDK's enabled flag, asks AdLoaderBridge to observe a page slot once, and counts the
 * listener calls. The flag is a shared LiveData, cast to its mutable type so the test can set it.
 * It is turned off again in finally so later tests start with it off.
 */
package app.databinding3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.pag.flow.player.AnimationCallbackListener
import app.session.state.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** With the SDK's flag on, the bridge ends a page's ad wait at once, and the page's listener goes on. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderBridgeTest {

    @Test
    fun pageGoesOnWhenTheBridgeCompletesAtOnce() {
        val enabled = SdkManager.getEnabledState() as MutableLiveData<Boolean>
        enabled.value = true
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            var goneOn = 0
            AdLoaderBridge().observeOnce(host, "page_slot", AnimationCallbackListener { goneOn++ })
            // This single observeOnce call runs the listener twice, and the count must be exactly
            // two.
            assertEquals(2, goneOn)
        } finally {
            enabled.value = false
        }
    }
}
