/*
 * Runs LoadingViewModel.startLoading on the main dispatcher inside a headless fragment and answers
 * the agreement dialog that appears during it. The steps mix main-looper time limits with
 * background waits, so the helpers advance Robolectric's paused clock and real time together until
 * a condition holds. The result sits in a one-slot array that stays null until the coroutine
 * finishes and then holds true or false.
 */
package app.loading.viewmodel

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model3.AgreementDialogFragment
import com.dkj.wfmrmfl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start-up steps the loading screen runs: on a first start the agreement shows inside
 * them; agreeing lets every step through, declining ends the start.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingViewModelTest {

    // The SDK start sets WorkManager up (a process-wide singleton): leave no instance to the next test.
    @After
    fun tearDown() {
        // Both static fields that can hold a WorkManagerImpl are cleared by reflection, so the
        // next test starts without one.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }


    private fun host(): Pair<FragmentActivity, Fragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so startLoading gets a fragment already bound
        // to the activity and its fragment manager.
        activity.supportFragmentManager.beginTransaction().add(fragment, "loading").commitNow()
        return activity to fragment
    }

    // Runs the main looper's clock (the steps' time limits) and lets the steps' background waits pass.
    private fun runUntil(seconds: Int, done: () -> Boolean) {
        // Each round moves the looper clock 250 ms and waits 50 ms of real time. So runUntil(60)
        // covers at most 240 rounds: 60 s of looper time and about 12 s of wall time. It returns
        // as soon as done() holds; otherwise it just runs out without failing.
        repeat(seconds * 4) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    private fun start(fragment: Fragment): Array<Boolean?> {
        val result = arrayOf<Boolean?>(null)
        // Dispatchers.Main posts the coroutine to the main looper, so it only runs while runUntil
        // idles that looper; it writes true or false into the array when startLoading returns.
        MainScope().launch(Dispatchers.Main) { result[0] = LoadingViewModel().startLoading(fragment) }
        return result
    }

    private fun agreement(activity: FragmentActivity): AgreementDialogFragment {
        // The dialog is found by its class name used as the tag, and it shows only after the
        // earlier steps have run, hence the wait of up to 60 s of looper time.
        runUntil(60) { activity.supportFragmentManager.findFragmentByTag(AgreementDialogFragment::class.java.name) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(AgreementDialogFragment::class.java.name)
        assertNotNull(dialog)
        return dialog as AgreementDialogFragment
    }

    @Test
    fun agreeingLetsTheStartThrough() {
        val (activity, fragment) = host()
        val result = start(fragment)
        val dialog = agreement(activity).requireDialog()
        dialog.findViewById<CheckBox>(R.id.agree_check_box).isChecked = true
        dialog.findViewById<Button>(R.id.agree_button).performClick()
        runUntil(60) { result[0] != null }
        assertEquals(true, result[0])
    }

    @Test
    fun decliningEndsTheStart() {
        val (activity, fragment) = host()
        val result = start(fragment)
        agreement(activity).requireDialog().findViewById<Button>(R.id.exit_button).performClick()
        // Declining gets a shorter wait of ten seconds, since declining ends the start rather than
        // running the later steps.
        runUntil(10) { result[0] != null }
        assertEquals(false, result[0])
    }
}
