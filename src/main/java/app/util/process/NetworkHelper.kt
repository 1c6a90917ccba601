/*
 * Reports the device's connection state through the platform ConnectivityManager, TelephonyManager
 * and WifiManager services, fetching each service fresh from the passed Context and caching
 * nothing between calls. getNetworkType first calls isAnyNetworkConnected and then
 * isWifiConnected, and reads the telephony network type only after both, so it always returns one
 * of the TYPE_ codes. The transport checks use NetworkCapabilities on API 29 and above and fall
 * back to NetworkInfo below that. The boolean checks other than isConnected catch exceptions and
 * answer false rather than throwing.
 */
package app.util.process

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import app.util.strings.StringDecoder
import com.sdk.guard.TextDecoder

object NetworkHelper {

    /**
     * Codes returned by getNetworkType; each cellular code equals its generation number, and
     * TYPE_DISCONNECTED is 1.
     */
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_OTHER = 7
    const val TYPE_DISCONNECTED = 1

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // A missing service yields false instead of throwing; on every API level the answer comes
        // from the deprecated NetworkInfo.
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun isVpnConnected(context: Context):Boolean {
        return try {
            // The cast throws when no ConnectivityManager exists, and the catch below turns that
            // into false.
            val connectivityManager =
                ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager

            // Below API 23 there is no activeNetwork, so the method always returns false there.
            val messageVpn = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork
            } else {
                null
            }) ?: return false

            // Inspect the first part of the capabilities' text form
            val str = connectivityManager.getNetworkCapabilities(messageVpn).toString()
                .split(*arrayOf(), limit = 0)

            // Only a text form that splits into more than one piece is examined; its first piece
            // is lowercased and matched against a decoded string.
            if (str.size > 1){
                val array: List<String> = str
                if (array[0].lowercase().contains(TextDecoder.decode(byteArrayOf(), 69))){
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun ipToString(ip: Int): String {
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }

    fun getNetworkType(context: Context): Int {
        // Order matters: a device with both Wi-Fi and cellular reports TYPE_WIFI, and any radio
        // type not listed below maps to TYPE_OTHER.
        if (!isAnyNetworkConnected(context)) return TYPE_DISCONNECTED
        if (isWifiConnected(context)) return TYPE_WIFI

        // This cast is outside any try, so a missing TelephonyManager throws out of
        // getNetworkType.
        val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java) as TelephonyManager
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G
            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> TYPE_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G
            else -> TYPE_OTHER
        }
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // Throws a cast exception when the service is unavailable; isMobileConnected,
        // isWifiConnected and isAnyNetworkConnected call it inside try blocks.
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
    }

    /**
     * Finds the SSID by matching the current networkId against the configured networks, then
     * strips a decoded substring from the stored SSID.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) return ""
        val m = context.applicationContext
            .getSystemService(WifiManager::class.java) ?: return ""
        val runCatching = runCatching {
            val info = m.connectionInfo ?: return@runCatching ""
            val configs = m.configuredNetworks ?: return@runCatching ""
            for (i in 0 until configs.size) {
                val n = configs[i] ?: continue
                if (n.networkId != info.networkId) continue
                // Because runCatching is inline, this return leaves getWifiSsid directly with the
                // match; a null SSID moves on to the next entry.
                return n.SSID?.replace(StringDecoder.decode(byteArrayOf(), 133), "") ?: continue
            }
            ""
        }
        // An exception thrown inside the block becomes an empty string here.
        return runCatching.getOrNull()
            ?: ""
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)
            // With no active network the capabilities are null, so the comparison gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork
                val actNw = cm.getNetworkCapabilities(nw)
                actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                val info = cm.activeNetworkInfo
                info?.isConnected == true && info.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork
                val actNw = cm.getNetworkCapabilities(nw)
                actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                val info = cm.activeNetworkInfo
                info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isAnyNetworkConnected(context: Context): Boolean {
        try {
            val cm = getConnectivityManager(context)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork
                val actNw = cm.getNetworkCapabilities(nw)
                // On API 29 and above, a network with none of these three transports answers
                // false, while the older branch accepts any connected NetworkInfo.
                actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        actNw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                (cm.activeNetworkInfo ?: return false).isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        // Returns null when no network is active, and throws if the service is missing because
        // nothing here catches.
        return getConnectivityManager(context).activeNetworkInfo
    }
}
