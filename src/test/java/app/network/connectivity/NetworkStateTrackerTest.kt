/*
 * Sets the capabilities Robolectric's ConnectivityManager reports for the active network and reads
 * what ConnectivityHelper and NetworkStateTracker make of them. The transport type alone decides
 * the answers. Wi-Fi means Wi-Fi and connected, cellular means TYPE_MOBILE, and no capabilities
 * means no type and not connected.
 */
package app.network.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkStateTrackerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    private fun activeTransport(transport: Int?) {
        val caps = transport?.let { t ->
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(t) }
        }
        // Passing null stores no capabilities for the active network, the case the second test
        // uses.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    }

    @Test
    fun transportOfTheActiveNetworkDecidesWifiOrMobile() {
        activeTransport(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(ConnectivityHelper.isWifi(context))
        assertFalse(ConnectivityHelper.isMobile(context))
        assertTrue(ConnectivityHelper.isConnected(context))

        activeTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // getNetworkType maps cellular to the platform's TYPE_MOBILE constant; its second argument
        // is null throughout.
        assertEquals(ConnectivityManager.TYPE_MOBILE, NetworkStateTracker.getNetworkType(context, null))
        assertFalse(ConnectivityHelper.isWifi(context))
    }

    @Test
    fun networkWithoutCapabilitiesIsNeitherTypeNorConnected() {
        activeTransport(null)
        assertNull(NetworkStateTracker.getNetworkType(context, null))
        assertFalse(ConnectivityHelper.isConnected(context))
    }
}
