package app.pag.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.fragment.support.AppContext
import app.lifecycle2.AppManager
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiStatusFragmentTest {

    // The Wi-Fi status page shows the connected network's name and signal, each row marked connected.
    @Test
    fun showsTheConnectedNetwork() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        AppManager.init(false, app)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setRssi(-55)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val binding = open().binding
        assertTrue(binding.secondInclude.textView.text.endsWith("\"HomeNet\""))
        assertTrue(binding.thirdInclude.textView.text.endsWith("-55"))
        assertTrue(binding.firstInclude.textView.text.endsWith("-55"))
        assertEquals(R.drawable.mav, shadowOf(binding.secondInclude.imageView.drawable).createdFromResId)

        // Its button opens the next page and closes this one
        binding.textView.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    // Rows of a network the device is not on over Wi-Fi (here mobile data) are marked not connected.
    @Test
    fun marksRowsNotConnectedOffWifi() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        AppManager.init(false, app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val mobile = ShadowNetworkCapabilities.newInstance()
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, mobile)

        val binding = open().binding
        assertEquals(R.drawable.dzk, shadowOf(binding.thirdInclude.imageView.drawable).createdFromResId)
    }

    private lateinit var fragment: WifiStatusFragment

    private fun open(): WifiStatusFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().get()
        fragment = WifiStatusFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }
}
