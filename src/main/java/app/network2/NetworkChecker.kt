/*
 * Answers connectivity questions. isOnline and hasActiveNetwork pass an optional specific network
 * to NetworkMonitor, while isWifiConnected reads the default active network's info from the system
 * ConnectivityManager through the application context.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.fragment.support.getApplication
import app.strings.StringDecoder

object NetworkChecker {
    /**
     * 判断网络是否连接。
     * 使用 [NetworkMonitor.isNetworkConnected] 进行校验。
     */
    fun isOnline(context: Context, network: Network? = null): Boolean {
        return NetworkMonitor.isNetworkConnected(context, network)
    }

    /**
     * 判断当前网络是否为 Wi-Fi。
     */
    fun hasActiveNetwork(context: Context, network: Network? = null): Boolean {
        // Returns the Wi-Fi check, not a general connectivity check.
        return NetworkMonitor.isWifi(context, network)
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        val s = context.getSystemService(ConnectivityManager::class.java)
        return s as ConnectivityManager
    }
    /** 判断当前网络是否为已连接的 Wi-Fi */
    fun isWifiConnected(): Boolean {
        val info = getActiveNetworkInfo3(getApplication())
        // A null info, meaning there is no default network, yields false; otherwise the network
        // must be both connected and of Wi-Fi type.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
    /** 获取默认活动网络信息 */
    fun getActiveNetworkInfo3(context: Context) = run {
        val s = context.getSystemService(ConnectivityManager::class.java)
        (s as ConnectivityManager).activeNetworkInfo
    }
}
