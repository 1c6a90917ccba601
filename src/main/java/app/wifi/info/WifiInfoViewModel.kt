/*
 * Builds labelled rows describing the current Wi-Fi connection and publishes them through
 * wifiListLiveData for the UI. Both refresh methods do the building on a background dispatcher and
 * then post the finished list on the main thread. buildConnectionItems covers network identity,
 * security and signal, and buildDetailItems covers addressing, app IDs and state. When Wi-Fi is
 * not connected, each value is replaced by a decoded fallback text, so the rows and their order
 * stay the same.
 */
package app.wifi.info

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.databinding.layouts.base.BaseViewModel
import app.model.config.TaskConfig
import app.network.connectivity.ProgressCounter
import app.network.connectivity.ConnectivityHelper
import app.text.decoder.StringDecoder
import com.text.util.TextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiInfoViewModel : BaseViewModel() {

    val wifiListLiveData = MutableLiveData<List<TaskConfig>>()

    /**
     * Created on first use, which happens inside a build call running on Dispatchers.Default.
     */
    private val progressCounter by lazy {
        ProgressCounter.progressCounter()
    }

    // Looks up the scan result of the connected access point and maps its capabilities to a label
    @SuppressLint("MissingPermission")
    private fun getSecurityType(progressCounter: ProgressCounter): String {
        val wifiManager = progressCounter.wifiManager
        val wifiInfo = progressCounter.wifiInfo
        // If several scan results share the connected BSSID, findLast picks the last one.
        val scanResult: ScanResult? = wifiManager.scanResults.findLast {
            it.BSSID == wifiInfo.bssid
        }
        if (scanResult == null) return StringDecoder.decode(byteArrayOf(), 60)
        // The capabilities are trimmed first, so a string made only of whitespace counts as empty
        // and falls through to the else label.
        val capabilities = scanResult.capabilities.trim().toString()
        return if (capabilities != "" && capabilities != StringDecoder.decode(byteArrayOf(), 189)) {
            TextUtil.decode(byteArrayOf(), 236)
        } else StringDecoder.decode(byteArrayOf(), 88)
    }

    private fun buildConnectionItems(wifiConnected: Boolean): ArrayList<TaskConfig> {
        val connectionItems = arrayListOf<TaskConfig>()
        val securityType = if (wifiConnected) getSecurityType(progressCounter) else TextUtil.decode(byteArrayOf(), 55)

        val bssid = if (wifiConnected) {
            // Even when connected, a null BSSID falls back to a decoded text.
            progressCounter.wifiInfo.bssid ?: TextUtil.decode(byteArrayOf(), 29)
        } else {
            TextUtil.decode(byteArrayOf(), 167)
        }

        val ssid = if (wifiConnected) TextUtil.decode(byteArrayOf(), 170) else StringDecoder.decode(byteArrayOf(), 78)

        // The level is shown as a percentage, so a signalLevel of 72 becomes "72%".
        val signalLevel = if (wifiConnected) "${progressCounter.signalLevel}%" else StringDecoder.decode(byteArrayOf(), 164)

        // Always exactly four rows, in this order: SSID, security, BSSID, signal.
        connectionItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 143), ssid))
        connectionItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 172), securityType))
        connectionItems.add(TaskConfig(TextUtil.decode(byteArrayOf(), 116), bssid))
        connectionItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 110), signalLevel))

        return connectionItems
    }

    private fun buildDetailItems(wifiConnected: Boolean): ArrayList<TaskConfig> {
        val detailItems = arrayListOf<TaskConfig>()

        val hostName = if (wifiConnected) progressCounter.hostName else StringDecoder.decode(byteArrayOf(), 53)

        val ipAddress = if (wifiConnected) progressCounter.ipAddress else StringDecoder.decode(byteArrayOf(), 249)

        val mac = if (wifiConnected) progressCounter.macAddress else TextUtil.decode(byteArrayOf(), 3)

        val mask = if (wifiConnected) progressCounter.subnetMask else StringDecoder.decode(byteArrayOf(), 23)

        val gateway = if (wifiConnected) progressCounter.gateway else StringDecoder.decode(byteArrayOf(), 198)

        val state = if (wifiConnected) {
            if (progressCounter.isEnabled) StringDecoder.decode(byteArrayOf(), 88) else StringDecoder.decode(byteArrayOf(), 252)
        } else {
            StringDecoder.decode(byteArrayOf(), 45)
        }

        val remoteAppIds = progressCounter.appIds
        // Each ID becomes a row whose label is a decoded prefix plus its position. For IDs [0, 5],
        // the labels end in 0 and 1. The first row gets the fallback value and the second gets
        // getAppName(5). A null list adds no rows.
        val appIds = remoteAppIds?.mapIndexed { index, appId ->
            TextUtil.decode(byteArrayOf(), 15) + index to
                if (appId.toInt() == 0) StringDecoder.decode(byteArrayOf(), 54) else progressCounter.getAppName(appId.toInt())
        }

        // Host name comes first and state last, with any app ID rows placed between the gateway
        // and the state.
        detailItems.add(0, TaskConfig(StringDecoder.decode(byteArrayOf(), 208), hostName))
        detailItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 132), ipAddress, TextUtil.decode(byteArrayOf(), 35)))
        detailItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 77), mac))
        detailItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 240), mask))
        detailItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 81), gateway))
        appIds?.forEach {
            detailItems.add(TaskConfig(it.first, it.second))
        }
        detailItems.add(TaskConfig(StringDecoder.decode(byteArrayOf(), 200), state))

        return detailItems
    }

    /**
     * The default argument is evaluated on the calling thread when the call is made, not inside
     * the coroutine.
     */
    fun refreshConnectionInfo(wifiConnected: Boolean = ConnectivityHelper.isWifiConnected()) {

        val detailItems = arrayListOf<TaskConfig>()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                detailItems.clear()

                val items = buildDetailItems(wifiConnected)
                val connectionItems = buildConnectionItems(wifiConnected)

                // Connection rows go before detail rows, even though the detail rows are built
                // first.
                detailItems.addAll(connectionItems)
                detailItems.addAll(items)
            }

            // The value is assigned only after withContext returns, back on Main, which
            // LiveData.setValue requires.
            wifiListLiveData.value = detailItems
        }
    }

    /**
     * Publishes only the detail rows and replaces any connection rows shown before.
     */
    fun refreshDetailInfo(wifiConnected: Boolean = ConnectivityHelper.isWifiConnected()) {
        val detailItems = arrayListOf<TaskConfig>()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                detailItems.clear()
                val items = buildDetailItems(wifiConnected)
                detailItems.addAll(items)
            }

            wifiListLiveData.value = detailItems
        }
    }
}
