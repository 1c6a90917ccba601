package app.location.ui

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.fragment.support.AppContext
import app.network2.InfoProvider
import app.network2.PermissionHelper
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationPermissionFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContext.application = app
    }

    private fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    // On a connected Wi-Fi whose name the system gives, the page shows the name
    // (no permission prompt) and the view model lists the link details.
    @Test
    fun connectedWifiShowsItsNameAndDetails() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("home")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)

        val (_, fragment) = host(LocationPermissionFragment())

        assertEquals(InfoProvider.ConnectionState.CONNECTED, InfoProvider.getInstance().getCurrentItem())
        assertEquals("home", fragment.binding.secondText.text.toString())
        var details: List<InfoItem>? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            details = fragment.viewModel.detailItems.value
            if (details != null && fragment.viewModel.infoItems.value != null) return@repeat
            Thread.sleep(10)
        }
        assertNotNull(details)
        // the page starts the view model's polling, which fills the list the page observes
        assertNotNull(fragment.viewModel.infoItems.value)
    }

    // The location permission goes through the system prompt; a refusal answers the denied callback,
    // a permission already held answers granted without a prompt.
    @Test
    fun permissionRequestAnswersGrantedOrDenied() {
        val (activity, fragment) = host(Fragment())
        val answers = mutableListOf<String>()
        val permission = Manifest.permission.ACCESS_FINE_LOCATION

        PermissionHelper.requestPermissions(fragment, { answers += "granted" }, { answers += "denied $it" }, permission)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("denied 0"), answers)

        shadowOf(app).grantPermissions(permission)
        PermissionHelper.requestPermissions(fragment, { answers += "granted" }, { answers += "denied $it" }, permission)
        assertEquals(listOf("denied 0", "granted"), answers)
    }

    // Of two permissions asked together, one granted and one refused: the caller hears the refusal alone.
    @Test
    fun onePermissionRefusedOfTwoAnswersDeniedOnly() {
        val (activity, fragment) = host(Fragment())
        val answers = mutableListOf<String>()
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION

        PermissionHelper.requestPermissions(fragment, { answers += "granted" }, { answers += "denied $it" }, fine, coarse)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(fine, coarse), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode, arrayOf(fine, coarse), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertEquals(listOf("denied 0"), answers)
    }
}
