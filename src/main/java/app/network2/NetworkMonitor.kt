/*
 * Process-wide connectivity checks built on ConnectivityManager. They use the capability API on
 * Android 10 and above and NetworkInfo below it. Type lookups pick the network to inspect from the
 * argument first, then the active network, then a Wi-Fi network recorded by a callback that is
 * registered on first use. That callback is the only writer of activeNetwork, which
 * requestWifiNetwork reads back. The callback is never unregistered, so it lasts as long as the
 * process.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.sdk.core.common.base.logbackend.LogHelper
import app.fragment.support.getApplication
import com.text.decoding.ByteDecoder
import java.util.concurrent.atomic.AtomicBoolean
import app.strings.StringDecoder

/**
 * 统一的网络监控工具类。
 *
 * 职责：
 * - 统一判定“是否在线”：根据 SDK 版本选择合适的校验路径
 * - 提供正在使用的 Wi‑Fi 网络（Network）
 * - 采用懒注册策略：仅在调用 [requestWifiNetwork] 时才注册一次 Wi‑Fi 网络回调
 */
object NetworkMonitor {
    /**
     * Null until the callback's first onAvailable, and set back to null on losing, lost or
     * unavailable.
     */
    private var activeNetwork: Network? = null
    /**
     * Built on first use from the application context; isNetworkConnected and getActiveNetworkType
     * fetch their own manager from the context they are given instead.
     */
    private val connectivityManagerLazy = lazy { NetworkChecker.getConnectivityManager(getApplication()) }
    /**
     * compareAndSet lets exactly one caller register the callback, even when several threads call
     * at once.
     */
    private val callbackRegistered = AtomicBoolean(false)

    init {
        // Runs once, when the object is first initialized; the returned value is discarded.
        StringDecoder.decode(byteArrayOf(), 182)
    }

    /**
     * Wi‑Fi 网络回调：记录当前可用的 Network。
     */
    class NetworkMonitorCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 247))
            super.onAvailable(network)
            setActiveNetwork(network)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 249), ByteDecoder.decode(byteArrayOf(), 52))
            super.onLosing(network, maxMsToLive)
            // A network that is about to go away is dropped here already, before onLost, so it is
            // no longer returned.
            setActiveNetwork(null)
        }

        override fun onLost(network: Network) {
            LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 213), ByteDecoder.decode(byteArrayOf(), 6))
            super.onLost(network)
            setActiveNetwork(null)
        }

        override fun onUnavailable() {
            LogHelper.logTagged(ByteDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 198))
            super.onUnavailable()
            setActiveNetwork(null)
        }
    }

    private fun setActiveNetwork(network: Network?) { activeNetwork = network }

    fun getConnectivityManager(): ConnectivityManager = connectivityManagerLazy.value

    /**
     * 判断网络是否开启且连接成功。
     * 在 Android 10+ 上基于能力校验，低版本根据活动网络是否已连接判断。
     */
    fun isNetworkConnected(context: Context, network: Network?): Boolean {
        var connected = false
        return try {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // 高版本：仅当存在 Wi‑Fi/蜂窝/以太网传输能力时才算连接
                val activeNetwork = connectivityManager.activeNetwork
                // With no active network this call returns null, which the elvis below turns into
                // false.
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                connected = capabilities?.let {
                    when {
                        // Every listed transport gives true. A network that reports only
                        // Bluetooth, VPN or some other transport counts as not connected.
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } ?: false
            } else {
                // 低版本：使用是否已连接作为判据
                val activeInfo = connectivityManager.activeNetworkInfo
                connected = if (activeInfo == null) false else activeInfo.isConnected
            }
            if (connected) true else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** 获取网络传输类型：Wi‑Fi/蜂窝/蓝牙/VPN */
    fun getNetworkType(
        connectivityManager: ConnectivityManager,
        network: Network?
    ): Int? {
        // Falls back in order. requestWifiNetwork may register the callback as a side effect, and
        // on that first call it can still return null, so the result is null when there is no
        // argument and no active network.
        val targetNetwork = network ?: connectivityManager.activeNetwork ?: requestWifiNetwork() ?: return null
        val capabilities = connectivityManager.getNetworkCapabilities(targetNetwork) ?: return null
        // The first match wins, so a network with both Wi-Fi and VPN reports TYPE_WIFI. Legacy
        // TYPE_ constants are returned so results compare the same way as the pre-Q branch of
        // getActiveNetworkType.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityManager.TYPE_BLUETOOTH
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityManager.TYPE_VPN
            else -> null
        }
    }

    /** 判断当前网络是否为 Wi‑Fi。 */
    fun isWifi(context: Context, network: Network?): Boolean {
        val networkType = getActiveNetworkType(context, network)
        // An unknown type (null) counts as not Wi-Fi.
        return networkType?.let { it == ConnectivityManager.TYPE_WIFI } ?: false
    }

    /** 获取当前活动网络类型（兼容不同 SDK 版本）。 */
    fun getActiveNetworkType(context: Context, network: Network?): Int? {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getNetworkType(connectivityManager, network)
        } else {
            @Suppress("DEPRECATION")
            val info = connectivityManager.activeNetworkInfo
            // Below Q the network argument is not consulted. The result is the active network's
            // legacy type, or null when there is none.
            info?.let { it.type }
        }
    }
    /**
     * 如存在正在使用的 Wi‑Fi 网络，则返回该 Network；
     * 未注册回调时会在第一次调用时注册 Wi‑Fi 网络回调。
     */
    fun requestWifiNetwork(): Network? {
        // 懒注册 Wi‑Fi 网络回调
        if (callbackRegistered.compareAndSet(false, true)) {
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            val cb = NetworkMonitorCallback()
            try {
                // The flag is already set at this point, so if registration throws, later calls do
                // not try again.
                getConnectivityManager().registerNetworkCallback(request, cb)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns whatever the callback has recorded so far. Callbacks arrive asynchronously, so
        // right after the first registration this is usually still null.
        return activeNetwork
    }
}
