/*
 * Looks up WifiManager from the application on every read, so nothing is cached. If the service is
 * unavailable, the result is null.
 */
package app.wifi.control

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.fragment.support.getApplication

/** The device's current Wi-Fi connection, as the WifiManager reports it (null without one). */
object WifiController {
    @Suppress("DEPRECATION")
    val connectionInfo: WifiInfo?
        get() = getApplication().getSystemService(WifiManager::class.java)?.connectionInfo
}
