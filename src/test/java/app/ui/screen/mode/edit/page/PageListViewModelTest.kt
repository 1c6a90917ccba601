/*
 * Drives the mode page through a real activity. Each test first stores the chosen mode type in the
 * in-memory cache and then attaches the page as a fragment. It then works the page's switch, seek
 * bar and apply button and reads back what the handler registry holds. Setup points the context
 * holders at the test application and marks the write-settings app op as allowed for this app. The
 * teardown resets handler 0 to its default, so a saved edit does not carry into the next test.
 */
package app.ui.screen.mode.edit.page

import android.app.AppOpsManager
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cache2.MemoryCache
import app.databinding10.HandlerRegistry
import app.fragment.support.AppContext
import app.storage2.SharedStore
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageListViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The context holder and the store are both set before any page is opened, because the
        // page reads its modes through them during creation.
        AppContext.application = app
        SharedStore.initialize(app)
        // The op is set to MODE_ALLOWED for this process's uid and package, so the page finds the
        // write-settings permission granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    // The modes' store outlives a test (app.base.ui.AppContext keeps the first application): put the default back.
    @After
    fun restore() {
        HandlerRegistry.getInstance().getHandler(0)!!.let { it.saveValue(it.createDefault()) }
    }

    // The mode list hands the chosen type on through MemoryCache (under a hidden, empty key).
    private fun open(type: Int): Pair<AppCompatActivity, PageListViewModel> {
        // The type has to be in the cache before commitNow below, because commitNow creates the
        // page synchronously inside this call.
        MemoryCache.getInstance().put("", type)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = PageListViewModel()
        // commitNow runs the page through view creation at once, so its binding is ready as soon
        // as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    // Editing the user's own mode and applying it saves the edit and closes the page.
    @Test
    fun editedCustomModeIsSavedOnApply() {
        val (activity, page) = open(0)
        // The stored voice flag is read first, so the check below holds whichever value the store
        // happened to have.
        val voiceBefore = HandlerRegistry.getInstance().getHandler(0)!!.value.isVoice
        assertEquals(View.VISIBLE, page.binding.voiceSwitch.visibility)
        page.binding.voiceSwitch.performClick()
        // Setting progress from code still calls the seek bar's change listener, with fromUser
        // false, and the saved light value shows the page accepts it.
        page.binding.seekBar.progress = 33
        page.binding.applyButton.performClick()
        val saved = HandlerRegistry.getInstance().getHandler(0)!!.value
        // Type 0 edits handler 0, the same one read before. The click flipped its voice flag, and
        // apply wrote the seek bar value, 33, into light.
        assertEquals(!voiceBefore, saved.isVoice)
        assertEquals(33, saved.light)
        assertTrue(activity.isFinishing)
    }

    // A preset shows its state as labels only; an unknown type closes the page.
    @Test
    fun presetIsReadOnlyAndUnknownTypeCloses() {
        val (_, preset) = open(1)
        assertEquals(View.GONE, preset.binding.voiceSwitch.visibility)
        assertEquals(View.VISIBLE, preset.binding.voiceLabel.visibility)
        assertFalse(preset.binding.seekBar.isEnabled)
        // This second page gets its own activity. Type 42 matches no mode, so that activity is
        // already finishing when open returns.
        val (activity, _) = open(42)
        assertTrue(activity.isFinishing)
    }
}
