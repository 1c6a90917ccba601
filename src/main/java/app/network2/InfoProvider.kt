package app.network2

import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.fragment.support.getApplication
import com.text.crypt.StringCipher
import java.net.Inet4Address
import java.net.InetAddress

/**
 * The connected Wi-Fi as the location/info page shows it: link details from [WifiManager]
 * (connection and DHCP info), the connection state, and the SSID (which the system hides without
 * the location permission).
 */
class InfoProvider private constructor() {

    companion object {
        private val shared by lazy(WifiControllerFactory)

        fun getInstance(): InfoProvider = shared
    }

    private val wifiManager: WifiManager by lazy(WifiManagerProvider)

    @Suppress("DEPRECATION")
    private var info: WifiInfo? = wifiManager.connectionInfo

    private val current: WifiInfo?
        @Suppress("DEPRECATION")
        get() = wifiManager.connectionInfo

    /** Reads the connection info again for [getCurrentItem] and [getStatus]. */
    @Suppress("DEPRECATION")
    fun refresh() {
        info = wifiManager.connectionInfo
    }

    /** Connection state at the last [refresh]. */
    fun getCurrentItem(): ConnectionState = stateOf(info)

    /** SSID at the last [refresh], without the quotes the system puts around it. */
    fun getStatus(): String = info?.ssid.orEmpty().removeSurrounding("\"")

    fun ssid(): String? = current?.ssid?.removeSurrounding("\"")

    fun networkType(): ConnectionState = stateOf(current)

    fun hostname(): String {
        val address = ipAddress()
        return runCatching { InetAddress.getByName(address).hostName }.getOrDefault(address)
    }

    /** Transmit link speed in Mbps. */
    fun uploadRate(): String = "${current?.txLinkSpeedMbps ?: 0} Mbps"

    /** Receive link speed in Mbps. */
    fun downloadRate(): String = "${current?.rxLinkSpeedMbps ?: 0} Mbps"

    fun ipAddress(): String = formatAddress(current?.ipAddress ?: 0)

    fun macAddress(): String = current?.macAddress.orEmpty()

    /** On the 5 GHz band (the second, alternative band) rather than 2.4 GHz. */
    fun isAltLanguage(): Boolean = (current?.frequency ?: 0) > 4900

    /** DNS servers from DHCP (0 where none is set). */
    @Suppress("DEPRECATION")
    fun dnsCodes(): List<Int>? = wifiManager.dhcpInfo?.let { listOf(it.dns1, it.dns2) }

    /** Dotted form of an address from [dnsCodes]. */
    fun dnsLabel(address: Int): String = formatAddress(address)

    /** The IPv4 address of the default network (Wi-Fi or mobile), null when offline. */
    fun externalIp(): String? {
        val manager = getApplication().getSystemService(ConnectivityManager::class.java) ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getLinkProperties(network)?.linkAddresses
            ?.map { it.address }?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
    }

    fun wifiManager(): WifiManager = wifiManager

    @Suppress("DEPRECATION")
    fun connectionInfo(): WifiInfo = wifiManager.connectionInfo

    /** Signal strength in percent. */
    @Suppress("DEPRECATION")
    fun signalPercent(): String = WifiManager.calculateSignalLevel(connectionInfo().rssi, 101).toString()

    @Suppress("DEPRECATION")
    fun gateway(): String = formatAddress(wifiManager.dhcpInfo?.gateway ?: 0)

    fun frequency(): String = "${current?.frequency ?: 0} MHz"

    fun isHidden(): Boolean = current?.hiddenSSID ?: false

    private fun stateOf(info: WifiInfo?): ConnectionState = when (info?.supplicantState) {
        SupplicantState.COMPLETED -> ConnectionState.CONNECTED
        SupplicantState.AUTHENTICATING, SupplicantState.ASSOCIATING, SupplicantState.ASSOCIATED,
        SupplicantState.FOUR_WAY_HANDSHAKE, SupplicantState.GROUP_HANDSHAKE -> ConnectionState.CONNECTING
        SupplicantState.INVALID -> ConnectionState.FAILED
        else -> ConnectionState.DISCONNECTED
    }

    private fun formatAddress(address: Int): String =
        listOf(address, address shr 8, address shr 16, address shr 24).joinToString(".") { (it and 0xff).toString() }

    enum class ConnectionState {
        DISCONNECTED
        ,DISCONNECTING
        ,FAILED
        ,CONNECTING
        ,CONNECTED
    }

    object WifiControllerFactory : () -> InfoProvider {
        override fun invoke(): InfoProvider = InfoProvider()
    }

    object WifiManagerProvider : () -> WifiManager {
        override fun invoke(): WifiManager = (getApplication().applicationContext.getSystemService(WifiManager::class.java) as WifiManager)
    }
}
