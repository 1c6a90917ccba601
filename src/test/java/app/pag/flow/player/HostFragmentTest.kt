package app.pag.flow.player

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.countdown.viewmodel.DownloadViewModel
import app.download.feature.countdown.ui.viewmodel.DialogState
import app.fragment.support.AppContext
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostFragmentTest {

    // The host page marks the shared state open; with no page for its route (the keys are hidden) it closes.
    @Test
    fun withoutAPageForItsRouteItCloses() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HostFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val state = ViewModelProvider(activity)[DownloadViewModel::class.java]
        assertEquals(DialogState.OPEN, state.state)
        assertTrue(activity.isFinishing)
    }
}
