/*
 * Feeds the view model a connected Wi-Fi network through Robolectric's WifiManager shadow, giving
 * it connection info, one scan result and DHCP data. It then checks the rows of the list the view
 * model publishes. The list is filled off the test thread, so the test polls the main looper until
 * the live data has a value.
 */
package app.wifi.info

import android.app.Application
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WifiInfoViewModelTest {

    /**
     * Packs four octets into an int with the first octet lowest, the byte order DhcpInfo fields
     * use; for example, ip(255, 255, 255, 0) is 0x00FFFFFF.
     */
    private fun ip(a: Int, b: Int, c: Int, d: Int) = a or (b shl 8) or (c shl 16) or (d shl 24)

    @Test
    fun connectedWifiListsTheAccessPointFromTheDeviceWifiState() {
        val app = RuntimeEnvironment.getApplication()
        val wifi: ShadowWifiManager = Shadow.extract(app.getSystemService(WifiManager::class.java))
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(info).setRssi(-50)
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("127.0.0.1"))
        wifi.setConnectionInfo(info)
        // The scan result carries the connection's BSSID, the value the list shows in its third
        // row.
        wifi.setScanResults(listOf(ScanResult().apply { BSSID = "02:00:00:00:00:01"; capabilities = "[WPA2-PSK-CCMP]" }))
        wifi.setDhcpInfo(DhcpInfo().apply {
            // dns2 is left at zero, yet the list still keeps its second DNS row.
            netmask = ip(255, 255, 255, 0); gateway = ip(127, 0, 0, 254); dns1 = ip(127, 0, 0, 53); dns2 = 0
        })

        val model = WifiInfoViewModel()
        // After the refresh the loop advances the looper 20 ms at a time and sleeps 10 ms so work
        // on other threads can finish. It gives up after 10 seconds, and the !! below then fails
        // the test.
        model.refreshConnectionInfo(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.wifiListLiveData.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }

        val values = model.wifiListLiveData.value!!.map { it.source }
        // 4 connection rows, then host, IP, MAC, mask, gateway, the two DNS rows and the state
        assertEquals(12, values.size)
        assertEquals("02:00:00:00:00:01", values[2])
        // Only the percent sign of row 3 is checked, not the number shown for an RSSI of -50.
        assertTrue(values[3].endsWith("%"))
        assertEquals("127.0.0.1", values[5])
        // Rows 7 to 9 show the packed ints in dotted form again, so a wrong byte order would show
        // up here.
        assertEquals("255.255.255.0", values[7])
        assertEquals("127.0.0.254", values[8])
        assertEquals("127.0.0.53", values[9])
    }
}
