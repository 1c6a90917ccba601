package app.model3

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.StartupConsent
import app.settings.SettingsStore
import app.ui.cache.CachedViewFragment
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The three other forms of the first-start agreement, each shown for its answer as the agreement is. */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(dialog: CachedViewFragment, answer: (Int) -> Unit): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        dialog.showForResult(activity.supportFragmentManager, "consent").subscribe { answer(it) }
        idle()
        return activity
    }

    @Test
    fun promptStartPlaysItsAnimationThenRecordsTheConsent() {
        val dialog = PromptDialogFragment.newInstance()
        var answer: Int? = null
        show(dialog) { answer = it }
        SettingsStore.instance.storedLong4 = 0L

        dialog.requireDialog().findViewById<Button>(R.id.start_button).performClick()
        idle()
        assertNull(answer) // the animation plays for 500 ms first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(Activity.RESULT_OK, answer)
        assertTrue(SettingsStore.instance.storedLong4 > 0L)
        assertEquals(true, StartupConsent.instance.consent.value)
    }

    @Test
    fun sheetListsItsPointsAndDeclineAnswersNegative() {
        val dialog = SheetDialogFragment.newInstance()
        var answer: Int? = null
        show(dialog) { answer = it }
        val window = dialog.requireDialog()
        assertEquals(OnboardingPages.getItems().size, window.findViewById<RecyclerView>(R.id.option_list).adapter!!.itemCount)

        window.findViewById<Button>(R.id.decline_button).performClick()
        idle()
        assertEquals(-2, answer)
    }

    @Test
    fun optionConfirmsOnlyWithTheBoxTicked() {
        val dialog = OptionDialogFragment.newInstance()
        var answer: Int? = null
        show(dialog) { answer = it }
        val window = dialog.requireDialog()
        val confirm = window.findViewById<Button>(R.id.confirm_button)

        confirm.performClick()
        idle()
        assertNull(answer)
        window.findViewById<CheckBox>(R.id.agree_check_box).isChecked = true
        confirm.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, answer)
    }

    @Test
    fun runWithActivitySkipsAHostOfAnotherType() {
        val dialog = SheetDialogFragment.newInstance()
        show(dialog) {}
        var ran = false

        dialog.runWithActivity<AppCompatActivity> { ran = true } // the host is a plain FragmentActivity

        assertEquals(false, ran)
    }
}
