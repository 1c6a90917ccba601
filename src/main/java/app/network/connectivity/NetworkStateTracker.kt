/*
 * Answers whether the device is connected and over which transport. On API 29 and later the type
 * comes from the NetworkCapabilities of the given, active or fallback network; older releases read
 * the deprecated NetworkInfo. The fallback network is kept by a Wi-Fi callback that is registered
 * on first need and writes lastNetwork through NetworkStateCallback. Until that callback fires,
 * the fallback is null.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.core.support.text.decoder.StringDecoder
import app.lifecycle2.AppManager
import com.k.y.util
import java.util.concurrent.atomic.AtomicBoolean

object NetworkStateTracker {
    /**
     * Written only through setLastNetwork and read as the last resort when resolving a network.
     */
    private var lastNetwork: Network? = null
    /**
     * Makes the callback registration happen at most once per process, even when that registration
     * throws.
     */
    private val callbackRegistered = AtomicBoolean(false)
    private val tag: String = util.decode(byteArrayOf(), 226)

    /**
     * Built on first use from the application, not from any caller's context.
     */
    private val connectivityManagerLazy by lazy {
        ConnectivityHelper.getConnectivityManager(AppManager.requireApplication())
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return connectivityManagerLazy
    }

    @JvmStatic
    fun setLastNetwork(network: Network?) {
        lastNetwork = network
    }

    // Maps the network's transport to the legacy ConnectivityManager type constant.
    private fun getTransportType(connectivityManager: ConnectivityManager, network: Network?): Int? {
        // Order of preference is the explicit network, then the system's active network, then the
        // callback's last Wi-Fi network; the result is null when all three are missing.
        val resolvedNetwork: Network = network
            ?: connectivityManager.activeNetwork
            ?: getDefaultNetwork()
            ?: return null

        val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(resolvedNetwork)
        if (capabilities == null) {
            return null
        }
        // Checked in this order, so a network carrying both Wi-Fi and VPN transports reports
        // TYPE_WIFI; Ethernet and other transports give null.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityManager.TYPE_BLUETOOTH
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityManager.TYPE_VPN
            else -> null
        }
    }

    private fun getDefaultNetwork(): Network? {
        // compareAndSet lets only the first caller register; every later call just reads
        // lastNetwork, which stays null until onAvailable has run.
        if (callbackRegistered.compareAndSet(false, true)) {
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            try {
                getConnectivityManager().registerNetworkCallback(request, NetworkStateCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return lastNetwork
    }

    /**
     * Any exception, including the missing-service one below, is caught and reported as not
     * connected.
     */
    fun hasActiveConnection(context: Context, network: Network?): Boolean {
        return try {
            val cm = context.getSystemService(ConnectivityManager::class.java) as? ConnectivityManager
                ?: throw NullPointerException(util.decode(byteArrayOf(), 0))

            // Counts only cellular, Wi-Fi or Ethernet, so a network with only Bluetooth or VPN
            // transports gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(activeNetwork)
                caps?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                val activeInfo = cm.activeNetworkInfo
                activeInfo?.isConnected ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isMobile(context: Context, network: Network?): Boolean {
        return getNetworkType(context, network) == ConnectivityManager.TYPE_MOBILE
    }

    fun isWifi(context: Context, network: Network?): Boolean {
        return getNetworkType(context, network) == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Returns a legacy TYPE_ constant or null; here a missing service throws out to the caller
     * instead of being caught.
     */
    fun getNetworkType(context: Context, network: Network?): Int? {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 176))

        // Below API 29 the network argument plays no part and only the active network's type is
        // returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getTransportType(connectivityManager, network)
        } else {
            connectivityManager.activeNetworkInfo?.type
        }
    }
}
