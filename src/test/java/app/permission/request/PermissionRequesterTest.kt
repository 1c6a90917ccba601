package app.permission.request

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.base.lib.android.util.privacy.PrivacyPolicy
import app.base.ui.AppContext
import app.bootstrap.StartupConsent
import app.model3.AgreementDialogFragment
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start's consent step: on a first start the agreement shows; agreeing goes on, declining ends the step. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    private fun activity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    private fun shownAgreement(activity: FragmentActivity): AgreementDialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager
            .findFragmentByTag(AgreementDialogFragment::class.java.name) as AgreementDialogFragment
    }

    @Test
    fun firstStartShowsTheAgreementAndAgreeingGoesOn() {
        val activity = activity()
        var result: Boolean? = null
        PermissionRequester.requestPermission(activity) { result = it }

        val dialog = shownAgreement(activity).requireDialog()
        val agree = dialog.findViewById<Button>(R.id.agree_button)
        agree.performClick() // the box is not ticked yet: nothing happens
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(result)

        dialog.findViewById<CheckBox>(R.id.agree_check_box).isChecked = true
        agree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, result)
        assertTrue(PrivacyPolicy.check(AppContext.getApplication(), PrivacyPolicy.currentVersion()))
        assertEquals(true, StartupConsent.instance.consent.value)
    }

    @Test
    fun decliningEndsTheStep() {
        val activity = activity()
        var result: Boolean? = null
        PermissionRequester.requestPermission(activity) { result = it }

        shownAgreement(activity).requireDialog().findViewById<Button>(R.id.exit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
    }

    @Test
    fun agreedBeforeTheStepIsDoneWithoutTheDialog() {
        val activity = activity()
        PrivacyPolicy.agree(activity)
        var result: Boolean? = null
        PermissionRequester.requestPermission(activity) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, result)
        assertNull(activity.supportFragmentManager.findFragmentByTag(AgreementDialogFragment::class.java.name))
    }
}
