/*
 * Exposes connectivity checks as plain functions. The two getters fetch ConnectivityManager from
 * the given context and throw NullPointerException when the service is missing. The connection and
 * transport checks forward to NetworkStateTracker.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import app.lifecycle2.AppManager
import com.k.y.util

object ConnectivityHelper {
    /**
     * Returns null when there is no default network, but throws rather than returning null when
     * the service lookup fails.
     */
    fun getActiveNetworkInfo5(context: Context): NetworkInfo? {
        val connectivityService = context.getSystemService(ConnectivityManager::class.java)
            ?: throw NullPointerException(util.decode(byteArrayOf(), 206))
        return connectivityService.activeNetworkInfo
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        val service = context.getSystemService(ConnectivityManager::class.java)
            ?: throw NullPointerException(util.decode(byteArrayOf(), 181))
        return service
    }

    fun isConnected(context: Context, network: Network? = null): Boolean {
        return NetworkStateTracker.hasActiveConnection(context, network)
    }

    fun isMobile(context: Context, network: Network? = null): Boolean {
        return NetworkStateTracker.isMobile(context, network)
    }

    fun isWifi(context: Context, network: Network? = null): Boolean {
        return NetworkStateTracker.isWifi(context, network)
    }

    /**
     * Uses the application from AppManager instead of a caller's context, so the application must
     * already be available; passing null lets the tracker pick the network.
     */
    fun isWifiConnected(): Boolean {
        return NetworkStateTracker.isWifi(AppManager.requireApplication(), null)
    }
}
