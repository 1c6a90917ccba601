package com.ixtebex.zeb

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import app.databinding2.LoadingFragment
import app.main.MainActivity
import androidx.fragment.app.Fragment
import app.model3.AgreementDialogFragment
import com.didi.drouter.store.IRouterProxy
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore
import com.didi.drouter.utils.TextUtils
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher shows the loading screen; on a first start the agreement shows; agreeing goes on to the main screen, declining closes the app. */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    // The page LoadingFragment embeds is named by a hidden route (""), which DRouter looks up under
    // its standard key; no entry of the route table has that key, so the test names a plain page there.
    @Before
    fun nameTheLoadingPageRoute() = nameLoadingPageRoute()

    companion object {
        fun nameLoadingPageRoute() {
            RouterStore.checkAndLoad(RouterStore.HOST, false)
            val metas = RouterStore::class.java.getDeclaredField("routerMetas").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (metas.get(null) as MutableMap<String, Any>)[TextUtils.getStandardRouterKey(Uri.parse(""))] =
                RouterMeta.build(RouterMeta.FRAGMENT).assembleRouter("", "", "", Fragment::class.java, object : IRouterProxy {
                    override fun newInstance(context: Context?): Any = Fragment()
                    override fun callMethod(instance: Any?, methodName: String?, vararg args: Any?): Any? = null
                }, null, null, 0, 0, false)
        }

        // Lets the start-up steps run: the main looper's clock and the background waits of the steps.
        fun runUntil(seconds: Int, done: () -> Boolean) {
            repeat(seconds * 4) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Thread.sleep(50)
            }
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
