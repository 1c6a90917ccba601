/*
 * Runs four checks in a fixed order inside viewModelScope and publishes a fresh copy of the list
 * after every state change. Each check reads the active network when it runs, and a check that
 * throws counts as failed; before a run has finished, getStatusText reports risky because not
 * every check is in state 3.
 */
package app.binding3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.lib.android.util.device.AppContextHolder
import app.core.ui.viewmodel.BaseViewModel
import com.dkj.wfmrmfl.R
import kotlinx.coroutines.launch

/**
 * The network security check: runs its checks one after another on the current connection.
 * [networks] carries the checks with their state (1 waiting, 2 running, 3 done) and result;
 * [connectedLiveData] is false while checks run and true once all are done.
 */
class WifiStatusViewModel : BaseViewModel() {

    private val application: Context = AppContextHolder.context

    private val connectivity =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifi = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val checks = listOf(
        SuspendTask(application.getString(R.string.check_wifi_connected)) { isWifiConnected() },
        SuspendTask(application.getString(R.string.check_wifi_encrypted)) { isEncrypted() },
        SuspendTask(application.getString(R.string.check_no_captive_portal)) { isValidated() },
        SuspendTask(application.getString(R.string.check_no_proxy)) { hasNoProxy() },
    )

    private val _connected = MutableLiveData(false)
    val connectedLiveData: LiveData<Boolean> = _connected

    private val _networks = MutableLiveData<List<SuspendTask>>(checks.toList())
    val networks: LiveData<List<SuspendTask>> = _networks

    fun runAllChecks() {
        viewModelScope.launch {
            // Reset first so a repeat run reads as in progress until it ends.
            _connected.value = false
            // Every task shows waiting again, though old results stay until that check reruns.
            checks.forEach { it.state = 1 }
            for (task in checks) {
                task.state = 2
                _networks.value = checks.toList()
                // viewModelScope runs on the main thread, so each check runs there one at a time,
                // and an exception yields false.
                task.result = runCatching { task.block() }.getOrDefault(false)
                task.state = 3
                _networks.value = checks.toList()
            }
            _connected.value = true
        }
    }

    /** The verdict once the checks are done: safe when every check passed. */
    fun getStatusText(): String = application.getString(
        if (checks.all { it.state == 3 && it.result }) R.string.check_status_safe else R.string.check_status_risky
    )

    /**
     * Null unless an active network exists and uses Wi-Fi transport, so on mobile data every check
     * fails.
     */
    private fun wifiCapabilities(): NetworkCapabilities? =
        connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            ?.takeIf { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }

    private fun isWifiConnected(): Boolean = wifiCapabilities() != null

    /** The access point we are joined to announces WPA/WPA2/WPA3 (SAE), EAP or WEP. */
    @Suppress("DEPRECATION", "MissingPermission")
    private fun isEncrypted(): Boolean {
        if (!isWifiConnected()) return false
        // The joined BSSID is matched against the last scan; a missing BSSID or no matching scan
        // result counts as not encrypted.
        val bssid = wifi.connectionInfo?.bssid ?: return false
        val capabilities = wifi.scanResults.firstOrNull { it.BSSID.equals(bssid, ignoreCase = true) }
            ?.capabilities ?: return false
        // Substring test on the scan's capabilities text: "[WPA2-PSK-CCMP][ESS]" contains WPA and
        // passes, while "[ESS]" alone fails.
        return listOf("WPA", "SAE", "EAP", "WEP").any { capabilities.contains(it) }
    }

    private fun isValidated(): Boolean {
        val caps = wifiCapabilities() ?: return false
        // A network still awaiting captive-portal sign-in fails here.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
    }

    private fun hasNoProxy(): Boolean {
        if (!isWifiConnected()) return false
        // Missing link properties give a null proxy too, so the check then passes.
        return connectivity.getLinkProperties(connectivity.activeNetwork)?.httpProxy == null
    }
}
