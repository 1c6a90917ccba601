/*
 * Builds one read-only snapshot of the current Wi-Fi link from the shared ProgressCounter: the
 * WifiInfo, the signal in percent and the network name without quotes.
 */
package app.network.connectivity

import android.net.wifi.WifiInfo

/** Snapshot of the current Wi-Fi connection for the Wi-Fi panel: signal in percent, band, name. */
class AppIdItem(
    /** The connection the snapshot was taken from (its frequency gives the band in MHz). */
    val config: WifiInfo,
    /** Signal strength in percent. */
    val percent: Int,
    /** Network name (SSID without quotes). */
    val label: String,
) {
    companion object {
        /**
         * Reads connectionInfo twice, once directly and once inside signalLevel, so the percent
         * comes from a slightly later read than the stored info. removeSurrounding strips quotes
         * only when both ends have one, so "\"Home\"" becomes Home and an unquoted name is left as
         * it is.
         */
        fun create(): AppIdItem {
            val counter = ProgressCounter.progressCounter()
            val info = counter.wifiInfo
            @Suppress("DEPRECATION")
            return AppIdItem(info, counter.signalLevel, info.ssid.orEmpty().removeSurrounding("\""))
        }
    }
}
