package com.ixtebex.zeb

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import app.databinding2.LoadingFragment
import app.main.MainActivity
import app.model3.AgreementDialogFragment
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** (Waits for the route table com/didi/drouter/loader/host/RouterLoader.java in the build: LoadingFragment puts the page its hidden route names into sk8.) Job 1: the launcher shows the loading screen; on a first start the agreement shows; agreeing goes on to the main screen, declining closes the app. */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    // Lets the start-up steps run: the main looper's clock and the background waits of the steps.
    private fun runUntil(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 4) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    // Starts the app from its launcher intent and waits for the agreement dialog of the first start.
    private fun launchToAgreement(): Pair<HostActivity, AgreementDialogFragment> {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HostActivity::class.java.name)
        val activity = Robolectric.buildActivity(HostActivity::class.java, launch).setup().get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.fragments.any { it is LoadingFragment })
        runUntil(60) { fragments.findFragmentByTag(AgreementDialogFragment::class.java.name) != null }
        return activity to fragments.findFragmentByTag(AgreementDialogFragment::class.java.name) as AgreementDialogFragment
    }

    @Test
    fun launcherShowsLoadingThenAgreementThenMainScreen() {
        val (activity, agreement) = launchToAgreement()
        val dialog = agreement.requireDialog()
        dialog.findViewById<CheckBox>(R.id.agree_check_box).isChecked = true
        dialog.findViewById<Button>(R.id.agree_button).performClick()

        runUntil(60) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val (activity, agreement) = launchToAgreement()
        agreement.requireDialog().findViewById<Button>(R.id.exit_button).performClick()

        runUntil(60) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
