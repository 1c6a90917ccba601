/*
 * Supplies two LiveData lists of title/value rows that describe the current network connection,
 * for a UI to observe. togglePolling refreshes the detail list once. It then either starts a loop
 * that rebuilds the summary list every five seconds or rebuilds that list a single time. pollJob
 * holds the loop so that a later call or onCleared can stop it. Both builders read from the lazily
 * fetched provider when their status flag is true (by default, Wi-Fi connectivity) and otherwise
 * fill each row with fixed fallback text.
 */
package app.location.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.util.text.obfuscation.StringDecoder
import app.fragment.support.getApplication
import app.databinding.layouts.base.BaseViewModel
import app.network2.ActivityLauncher
import app.network2.InfoProvider
import app.network2.NetworkChecker
import com.security.text.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoViewModel : BaseViewModel() {
    /**
     * Handle of the running polling loop; it stays null until polling is first started and is
     * replaced on each online toggle.
     */
    private var pollJob: Job? = null
    private val provider by lazy { InfoProvider.getInstance()}

    val infoItems = MutableLiveData<List<InfoItem>>()
    val detailItems = MutableLiveData<List<InfoItem>>()

    /**
     * The default status is read once per call, so a connectivity change is only noticed when
     * togglePolling is called again. Cancelling the old job first keeps a second loop from running
     * alongside it.
     */
    fun togglePolling(status: Boolean = NetworkChecker.isOnline(getApplication())) {
        loadItems()
        pollJob?.cancel()
        if (status) {
           // refresh the info list every 5 seconds while the scope is active
           pollJob = viewModelScope.launch {
                // isActive becomes false once pollJob is cancelled or viewModelScope ends, which
                // stops the loop.
                while (isActive) {
                    buildInfoList()
                    delay(5000)
                }
            }
        } else {
            buildInfoList()
        }
    }

    override fun onCleared() {
        super.onCleared()
        pollJob?.cancel()
    }

    /**
     * Values are gathered on Dispatchers.Default, and detailItems is then set back on the main
     * dispatcher, because LiveData.value must be assigned on the main thread.
     */
    fun loadItems(status: Boolean = NetworkChecker.isWifiConnected()) {
        val items = arrayListOf<InfoItem>()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                items.clear()
                val hostname = if (status) provider.hostname() else StringCipher.decode(byteArrayOf(), 203)
                val upspeed = if (status) provider.uploadRate() else StringCipher.decode(byteArrayOf(), 216)
                val downspeed = if (status) provider.downloadRate() else StringCipher.decode(byteArrayOf(), 118)
                val ipAddress = if (status) provider.ipAddress() else StringCipher.decode(byteArrayOf(), 255)
                val macaddress = if (status) provider.macAddress() else StringDecoder.decode(byteArrayOf(), 43)
                val langCode = if (status) { if (provider.isAltLanguage()) StringDecoder.decode(byteArrayOf(), 200) else StringCipher.decode(byteArrayOf(), 75) } else StringDecoder.decode(byteArrayOf(), 159)
                // This is read whatever the status is; a null result adds no DNS rows.
                val dnsCodes = provider.dnsCodes()

                // Rows keep a fixed order: host name, upload, download, IP, MAC, one row per DNS
                // code, then language. For example, two DNS codes give 5 + 2 + 1 = 8 rows.
                items.add(0, InfoItem(StringDecoder.decode(byteArrayOf(), 104), hostname))
                items.add(InfoItem(StringDecoder.decode(byteArrayOf(), 161), upspeed, StringDecoder.decode(byteArrayOf(), 86)))
                items.add(InfoItem(StringCipher.decode(byteArrayOf(), 97), downspeed))
                items.add(InfoItem(StringDecoder.decode(byteArrayOf(), 57), ipAddress))
                items.add(InfoItem(StringCipher.decode(byteArrayOf(), 42), macaddress))
                // Each DNS title has its zero-based index appended. A code of 0 shows fixed text
                // instead of a provider.dnsLabel lookup.
                dnsCodes?.forEachIndexed { index, dnsCode ->
                    items.add(InfoItem(StringCipher.decode(byteArrayOf(), 20) + index, if (dnsCode.toInt() == 0 ) StringDecoder.decode(byteArrayOf(), 95) else provider.dnsLabel(dnsCode.toInt()) ))
                }
                items.add(InfoItem(StringCipher.decode(byteArrayOf(), 183), langCode))
            }

            detailItems.value = items
        }
    }

    /**
     * Runs on the caller's thread with no dispatcher switch. From the polling loop that thread is
     * viewModelScope's main dispatcher, which setting infoItems.value requires.
     */
    fun buildInfoList(status: Boolean = NetworkChecker.isWifiConnected()) {
        val infoList = mutableListOf<InfoItem>()

        infoList.clear()

        val ssid = if (status) provider.ssid().toString() else StringDecoder.decode(byteArrayOf(), 151)
        val ipAddress = if (status) provider.externalIp().toString()  else StringDecoder.decode(byteArrayOf(), 93)
        // ActivityLauncher.labelFor turns the provider's network type into display text.
        val netType = if (status) ActivityLauncher.labelFor(provider.networkType()) else StringCipher.decode(byteArrayOf(), 197)

        infoList.add(InfoItem(StringDecoder.decode(byteArrayOf(), 109), ssid))
        // Only this summary row carries a hint.
        infoList.add(InfoItem(StringCipher.decode(byteArrayOf(), 254), ipAddress, StringCipher.decode(byteArrayOf(), 47)))
        infoList.add(InfoItem(StringDecoder.decode(byteArrayOf(), 114), netType))

        infoItems.value = infoList
    }
}
