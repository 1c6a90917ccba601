/*
 * Reads Wi-Fi link details on demand from WifiManager: the connection info, the signal percent,
 * and the address, mask, gateway and DNS servers from DHCP. It also holds the traffic totals in
 * kilobytes and the LiveData that report them. One shared instance is handed out, and every getter
 * re-reads the system service, so values are current at the moment of access. IPv4 addresses
 * arrive as little-endian ints and are turned into dotted text by addressBytes and formatAddress.
 */
package app.network.connectivity

import android.net.TrafficStats
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import java.net.InetAddress

/**
 * Wi-Fi connection details (from [WifiManager]: connection info and DHCP info) and the device's
 * traffic counters that [TrafficUpdateTask] advances (kilobytes received/sent per tick).
 */
class ProgressCounter {

    companion object {
        /**
         * Created on the first progressCounter() call by the TrafficViewModelFactory initializer;
         * every later call returns the same object.
         */
        private val shared by lazy(TrafficViewModelFactory)

        fun progressCounter(): ProgressCounter = shared
    }

    val wifiManager: WifiManager by lazy(WifiManagerProvider)

    @Suppress("DEPRECATION")
    val wifiInfo: WifiInfo
        get() = wifiManager.connectionInfo

    /** Signal strength in percent. */
    @Suppress("DEPRECATION")
    val signalLevel: Int
        get() = WifiManager.calculateSignalLevel(wifiInfo.rssi, 101)

    val ipAddress: String
        get() = formatAddress(wifiInfo.ipAddress)

    /**
     * A reverse lookup that may wait on the network. If it throws, the result falls back to the
     * dotted IP.
     */
    val hostName: String
        get() = runCatching { InetAddress.getByAddress(addressBytes(wifiInfo.ipAddress)).hostName }
            .getOrDefault(ipAddress)

    val macAddress: String
        get() = wifiInfo.macAddress ?: ""

    @Suppress("DEPRECATION")
    val subnetMask: String
        get() = formatAddress(wifiManager.dhcpInfo.netmask)

    @Suppress("DEPRECATION")
    val gateway: String
        get() = formatAddress(wifiManager.dhcpInfo.gateway)

    val isEnabled: Boolean
        get() = wifiManager.isWifiEnabled

    /** DNS servers of the connection (0 where none is set). */
    @Suppress("DEPRECATION")
    val appIds: List<Int>?
        get() = wifiManager.dhcpInfo?.let { listOf(it.dns1, it.dns2) }

    /** Dotted form of an address from [appIds]. */
    fun getAppName(address: Int): String = formatAddress(address)

    /**
     * Read once when the instance is created, in bytes divided by 1024.0. TrafficStats returns -1
     * where counting is unsupported, which gives a small negative value.
     */
    var rxTotalKb: Double = TrafficStats.getTotalRxBytes() / 1024.0
    var txTotalKb: Double = TrafficStats.getTotalTxBytes() / 1024.0
    val rxLiveData = MutableLiveData<Double>()
    val txLiveData = MutableLiveData<Double>()
    val speedsLiveData = MutableLiveData<ArrayList<Double>>()

    /**
     * The lowest byte is the first octet. For example, 0x0101A8C0 gives the bytes C0, A8, 01, 01.
     */
    private fun addressBytes(address: Int) = byteArrayOf(
        (address and 0xff).toByte(), (address shr 8 and 0xff).toByte(),
        (address shr 16 and 0xff).toByte(), (address shr 24 and 0xff).toByte()
    )

    private fun formatAddress(address: Int): String =
        addressBytes(address).joinToString(".") { (it.toInt() and 0xff).toString() }
}
