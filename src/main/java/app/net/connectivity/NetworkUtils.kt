/*
 * Answers connectivity questions from the ConnectivityManager, WifiManager and TelephonyManager
 * services: whether the device is online, whether it is on wifi or mobile, the current SSID and
 * the cellular generation. Most checks branch on SDK level. From Q they read the
 * NetworkCapabilities of the active network, and before Q the deprecated NetworkInfo. Most of the
 * query methods catch their own failures and return false or an empty string. getNetworkType2
 * builds on isNetworkAvailable and isWifiConnected before it falls back to the telephony network
 * type.
 */
package app.net.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.util.text.codec.strings.StringDecoder
import com.util.text.StringCipher

object NetworkUtils {
    /**
     * These are app-level codes from 1 to 7 that getNetworkType2 returns. They are not the
     * platform's network type constants.
     */
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_UNKNOWN = 7

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Returns false when the service is missing or when there is no active network.
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * The cast throws if the service lookup returns null. The query methods below run it inside
     * try blocks that catch Exception, but getActiveNetworkInfo2 does not.
     */
    @Suppress("DEPRECATION")
    fun getConnectivityManager(context: Context): ConnectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager

    /**
     * Returns null when no network is active.
     */
    @Suppress("DEPRECATION")
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? = getConnectivityManager(context).activeNetworkInfo

    // checks the first part of the active network's capabilities description
    fun isCapabilityPresent(context: Context): Boolean {
        try {
            val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
            // activeNetwork exists only from M, so on older levels the method returns false.
            val network: Network? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) manager.activeNetwork else null
            if (network == null) return false
            // Concatenating with an empty string turns a null capabilities result into the text
            // "null" instead of failing.
            val caps = "" + manager.getNetworkCapabilities(network)
            val split = caps.split(*arrayOf<String>())
            if (split.size > 1) {
                // The first part is lowercased only when the text splits into at least two parts;
                // otherwise the method returns false.
                val value = split[0].lowercase()
                return value.contains(StringCipher.decode(byteArrayOf(), 136))
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // true if we connect via wi-fi
    fun isWifiConnected(context: Context): Boolean {
        try {
            val manager = getConnectivityManager(context)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // When there is no active network, the lookup gets null and returns null
                // capabilities, so the method reports false.
                val caps = manager.getNetworkCapabilities(manager.activeNetwork)
                    ?: return false
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                @Suppress("DEPRECATION")
                val info = manager.activeNetworkInfo
                // Before Q, the network must be connected and its legacy type must be TYPE_WIFI.
                return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getWifiSsid(context: Context): String {
        // A lookup only happens on wifi. A missing WifiManager, connection info or configuration
        // list, or any thrown error, yields an empty string.
        if (!this.isWifiConnected(context)) return ""
        @Suppress("DEPRECATION")
        val manager = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)
            ?: return ""
        try {
            val wifiInfo = manager.connectionInfo ?: return ""
            val netList = manager.configuredNetworks ?: return ""
            for (i in netList.indices) {
                val cfg = netList[i] ?: continue
                // Matches the current connection to a saved configuration by networkId, so the
                // first configuration with the same id and a non-null SSID gives the result. A
                // decoded substring is removed from that SSID.
                if (cfg.networkId == wifiInfo.networkId && cfg.SSID != null) {
                    return cfg.SSID.replace(StringCipher.decode(byteArrayOf(), 134), "")
                }
            }
        } catch (ignore: Throwable) { }
        return ""
    }

    // true if we connect via mobile network
    fun isMobileConnected(context: Context): Boolean {
        try {
            val manager = getConnectivityManager(context)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val caps = manager.getNetworkCapabilities(manager.activeNetwork)
                    ?: return false
                // Mirrors isWifiConnected but tests for the cellular transport, and for legacy
                // type TYPE_MOBILE before Q.
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                @Suppress("DEPRECATION")
                val info = manager.activeNetworkInfo
                return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // true if the active network is connected (from Q on only via cellular, wifi or ethernet)
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val manager = getConnectivityManager(context)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val caps = manager.getNetworkCapabilities(manager.activeNetwork)
                    ?: return false
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                val info = manager.activeNetworkInfo ?: return false
                // Before Q, any connected active network counts, whatever its type.
                return info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @Suppress("DEPRECATION")
    fun getNetworkType2(context: Context): Int {
        // Order matters. With no network the result is TYPE_NONE (1) before wifi is checked, and
        // wifi gives TYPE_WIFI (6) even when the telephony type would also report something.
        if (!this.isNetworkAvailable(context)) return TYPE_NONE
        if (this.isWifiConnected(context)) return TYPE_WIFI
        // There is no try block here, so a failing service lookup or networkType read reaches the
        // caller. For example, NETWORK_TYPE_LTE maps to TYPE_4G (4), and any value not listed maps
        // to TYPE_UNKNOWN (7).
        return when ((ContextCompat.getSystemService(context, TelephonyManager::class.java) as TelephonyManager).networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G // 2g
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> TYPE_3G // 3g
            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G // 4g
            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G // 5g
            else -> TYPE_UNKNOWN
        }
    }

    // convert an IPv4 address stored as a little-endian int into a dotted string
    fun formatIpAddress(ip1: Int): String = "" + (ip1 and 0xff) + "." + (ip1 shr 8 and 0xff) + "." + (ip1 shr 16 and 0xff) + "." + (ip1 shr 24 and 0xff)

}
