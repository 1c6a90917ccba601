/*
 * Hosts the network test page in a created and started AppCompat activity, with a telephony shadow
 * reporting a ready SIM and an operator name. It then switches between the page's panels by
 * clicking. The binding is fetched from the page's root view through DataBindingUtil, so the test
 * reads the same views the page updates. Idling the main looper after the commit and after the tab
 * click lets posted view changes land before the checks.
 */
package app.databinding5

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.layout2.ShapeLayoutBinding
import app.fragment.support.AppContext
import androidx.databinding.DataBindingUtil
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {

    // The network test page shows the SIM card's details, then the Wi-Fi panel on its tab.
    @Test
    fun pageShowsSimAndWifiPanels() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // The SIM is ready and has an operator name, which is the text expected on the SIM panel.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setSimOperatorName("Test Carrier")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().get()
        val fragment = LoadingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.getBinding<ShapeLayoutBinding>(fragment.requireView())!!

        // The primary button shows the SIM panel, with rootLayout visible and innerLayout gone.
        binding.primaryButton.performClick()
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)
        assertEquals(View.GONE, binding.innerLayout.visibility)
        assertEquals("Test Carrier", binding.successText.text.toString())

        // The tertiary button works as a tab: it switches to the Wi-Fi panel, hides the SIM panel
        // and is marked selected.
        binding.tertiaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.innerLayout.visibility)
        assertEquals(View.GONE, binding.rootLayout.visibility)
        assertEquals(true, (binding.tertiaryButton as TextView).isSelected)
    }
}
