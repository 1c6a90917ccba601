/*
 * Builds the label and value rows shown for the current Wi-Fi connection and publishes them
 * through LiveData. refreshWifiList starts on the main dispatcher and switches to
 * Dispatchers.Default. There it calls buildBasicList and then buildDetailList, joining their rows
 * in that order. The joined list is then assigned to wifiList back on the main thread. When the
 * wifiConnected flag is true, each builder reads values from the lazily obtained InfoProvider;
 * otherwise it uses fixed decoded placeholder text. getSecurityType picks the security text by
 * matching the connected BSSID against the scan results.
 */
package app.banner

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.databinding.layouts.base.BaseViewModel
import app.network2.InfoProvider
import app.network2.NetworkChecker
import com.common.text.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.text.codec.strings.StringDecoder

class WifiInfoViewModel : BaseViewModel() {

    /**
     * Only the private builders use this property, so its first access happens inside
     * refreshWifiList's Default-dispatcher block.
     */
    private val repository by lazy { InfoProvider.getInstance() }

    /**
     * refreshWifiList sets this on the main thread, so observers receive the basic rows followed
     * by the detail rows.
     */
    val wifiList = MutableLiveData<List<BannerItem>>()

    /**
     * Looks up the scan result whose BSSID equals the current connection's bssid. lastOrNull means
     * that if several results share it, the one latest in the list wins. No match gives one fixed
     * text. Capabilities that are blank after trimming, or equal to a second decoded text, give
     * another. Any other capabilities string gives a third.
     */
    @SuppressLint("MissingPermission")
    private fun getSecurityType(repo: InfoProvider): String {
        val wifiManager = repo.wifiManager()
        val wifiInfo = repo.connectionInfo()
        val scanResults = wifiManager.scanResults
        // An empty scan list, or one without the connected BSSID, leaves this null and selects the
        // first branch below.
        val currentScan = scanResults.lastOrNull { it.BSSID == wifiInfo.bssid }
        return if (currentScan == null) StringDecoder.decode(
            byteArrayOf(
                32,
                -21,
                -18,
                -40,
                28,
                5,
                -25,
                -114,
                65,
                105,
                22
            ), 22
        ) else when (currentScan.capabilities.trim()) {
            "",
            StringDecoder.decode(
                byteArrayOf(
                    62,
                    -49,
                    63,
                    -56,
                    101,
                    54,
                    113,
                    -25,
                    95,
                    31,
                    -68,
                    -86,
                    -100,
                    -100,
                    -118,
                    104,
                    58,
                    -17,
                    -116,
                    50
                ), 253
            ) -> StringCipher.decode(
                byteArrayOf(
                    45,
                    -13,
                    -76,
                    111,
                    -69,
                    111,
                    -15,
                    47,
                    -94,
                    29,
                    -11,
                    3,
                    -107,
                    75,
                    -115,
                    78,
                    50,
                    45,
                    74,
                    114
                ), 146
            )

            else -> StringDecoder.decode(
                byteArrayOf(
                    113,
                    -44,
                    37,
                    -62,
                    19,
                    -93,
                    81,
                    92,
                    -25,
                    66,
                    46,
                    -124,
                    -6,
                    90,
                    -104,
                    11,
                    70,
                    -66,
                    -42,
                    100
                ), 241
            )
        }
    }

    /**
     * Returns exactly four rows, whose values are, in order, statusValue, securityValue,
     * bssidValue and levelValue. Each value is live data when connected or a placeholder when not.
     */
    private fun buildBasicList(wifiConnected: Boolean): ArrayList<BannerItem> {
        val wifiList = arrayListOf<BannerItem>()

        val statusValue = if (wifiConnected) StringCipher.decode(
            byteArrayOf(
                -56,
                -119,
                -126,
                -126,
                90,
                4,
                37,
                25,
                67,
                -116,
                111,
                -63
            ), 112
        )
        else StringCipher.decode(byteArrayOf(67, -122, 59, 45, -102, 81, -3, 127, 25), 253)

        // The value is the signalPercent() text with a percent sign appended, so 72 becomes "72%".
        val levelValue = if (wifiConnected) repository.signalPercent() + "%"
        else StringCipher.decode(byteArrayOf(-49, 60), 91)

        val securityValue = if (wifiConnected) getSecurityType(repository)
        else StringDecoder.decode(byteArrayOf(110, -122, -117, -97), 156)

        // When connected, a null bssid falls back to one decoded text; when disconnected, a
        // different decoded text is used.
        val bssidValue = if (wifiConnected) repository.connectionInfo().bssid ?: StringDecoder.decode(
            byteArrayOf(124, -66, 62, 96),
            186
        ) else StringCipher.decode(byteArrayOf(110, 15, -70), 93)

        wifiList.add(BannerItem(StringCipher.decode(byteArrayOf(85, 24, -25), 138), statusValue))
        wifiList.add(BannerItem(StringCipher.decode(byteArrayOf(-21, -29, -125), 129), securityValue))
        wifiList.add(BannerItem(StringDecoder.decode(byteArrayOf(-115, 59, 56, -77, 59), 152), bssidValue))
        wifiList.add(BannerItem(StringDecoder.decode(byteArrayOf(28, -1, -52, -75), 202), levelValue))
        return wifiList
    }

    /**
     * Returns the rows in this order: SSID, IP, gateway, MAC and frequency, then one row per
     * dnsCodes entry, then the hidden-network row.
     */
    private fun buildDetailList(wifiConnected: Boolean): ArrayList<BannerItem> {
        val wifiList = arrayListOf<BannerItem>()

        // orEmpty shows a null ssid as an empty string rather than a placeholder.
        val ssidValue = if (wifiConnected) repository.ssid().orEmpty()
        else StringCipher.decode(byteArrayOf(-109, 121, -87), 78)

        val ipValue =
            if (wifiConnected) repository.ipAddress() else StringCipher.decode(
                byteArrayOf(
                    110,
                    -20,
                    -120,
                    -76
                ), 109
            )

        val gatewayValue = if (wifiConnected) repository.gateway()
        else StringCipher.decode(byteArrayOf(-99, -96, -89, -83), 29)

        val macValue = if (wifiConnected) repository.macAddress()
        else StringDecoder.decode(byteArrayOf(11, -73, -15, -85), 33)

        val freqValue = if (wifiConnected) repository.frequency()
        else StringCipher.decode(byteArrayOf(-81, 127, -17), 125)

        // When connected, isHidden chooses between two texts; a third text covers the disconnected
        // case.
        val hiddenLabel = if (wifiConnected) {
            if (repository.isHidden()) StringDecoder.decode(
                byteArrayOf(
                    -17,
                    -75,
                    1,
                    88
                ), 125
            ) else StringDecoder.decode(
                byteArrayOf(
                    -75,
                    -17,
                    29,
                    72
                ), 201
            )
        } else StringDecoder.decode(byteArrayOf(-92, -127, -99, 89), 138)

        // This is read whatever the value of wifiConnected, so per-entry rows can appear even when
        // disconnected. A null result adds none.
        val channels = repository.dnsCodes()

        // The list is still empty here, so inserting at index 0 has the same effect as appending.
        wifiList.add(
            0, BannerItem(
                StringCipher.decode(byteArrayOf(-92, -86, 3, 60), 133),
                ssidValue
            )
        )

        // This is the only row built with a third constructor argument.
        wifiList.add(
            BannerItem(
                StringCipher.decode(byteArrayOf(-102, -125, -27, 73), 70),
                ipValue, StringCipher.decode(byteArrayOf(-44, 20), 85)
            )
        )
        wifiList.add(BannerItem(StringDecoder.decode(byteArrayOf(38, -117, 58, -70), 39), gatewayValue))
        wifiList.add(BannerItem(StringDecoder.decode(byteArrayOf(67, -126, -64, -1), 131), macValue))
        wifiList.add(BannerItem(StringCipher.decode(byteArrayOf(54, -128, -97), 132), freqValue))

        // Channel ids are numeric strings; 0 gets a fixed label
        channels?.forEachIndexed { index, channelNumber ->
            wifiList.add(
                BannerItem(
                    StringDecoder.decode(byteArrayOf(-78, 35, 96, -14, 36), 81) + index,
                    if (channelNumber.toInt() == 0) StringCipher.decode(byteArrayOf(22, 68, -11), 172) else repository.dnsLabel(
                        channelNumber.toInt()
                    )
                )
            )
        }

        // Because it is added after the per-entry rows, this is always the final row of the
        // combined list.
        wifiList.add(BannerItem(StringCipher.decode(byteArrayOf(66, -18, 33, -34), 246), hiddenLabel))
        return wifiList
    }

    /**
     * The default argument is evaluated on the caller's thread at call time. Each call launches
     * its own coroutine with its own list, so with overlapping calls, the one whose builders
     * finish last sets the final value.
     */
    fun refreshWifiList(wifiConnected: Boolean = NetworkChecker.isWifiConnected()) {
        // This local list shadows the LiveData property, which is therefore reached through
        // this@WifiInfoViewModel below.
        val wifiList = ArrayList<BannerItem>()
        viewModelScope.launch(Dispatchers.Main) {
            // Both builders, and so all repository and scan-result reads, run on a
            // Default-dispatcher thread.
            withContext(Dispatchers.Default) {
                wifiList.clear()
                wifiList.addAll(buildBasicList(wifiConnected))
                wifiList.addAll(buildDetailList(wifiConnected))
            }
            // withContext has returned to the main dispatcher here, so assigning value directly
            // instead of using postValue is allowed.
            this@WifiInfoViewModel.wifiList.value = wifiList
        }
    }

}
