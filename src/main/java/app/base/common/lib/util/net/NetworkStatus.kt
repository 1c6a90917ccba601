/*
 * Mirrors the system's default-network callback into a LiveData that starts false: init posts
 * whether a network is active now, then onAvailable posts true and onLost false, and isAvailable
 * hands out the read-only view.
 */
package app.base.common.lib.util.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Keeps whether a network is available, from the connectivity callbacks registered at SDK start. */
object NetworkStatus {
    private val available = MutableLiveData(false)
    private var registered = false

    @JvmStatic
    fun init(context: Context) {
        // Once a callback is registered, later calls return here; a missing ConnectivityManager
        // returns before the flag is set, so a later init tries again.
        if (registered) return
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        registered = true
        available.postValue(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                available.postValue(true)
            }

            override fun onLost(network: Network) {
                available.postValue(false)
            }
        })
    }

    @JvmStatic
    fun isAvailable(): LiveData<Boolean> = available
}
