/*
 * Supplies WifiManager from the application context on every call, and throws NullPointerException
 * when the system returns no such service.
 */
package app.network.connectivity

import android.net.wifi.WifiManager
import app.lifecycle2.AppManager
import com.k.y.util
import app.core.support.text.decoder.StringDecoder

object WifiManagerProvider : () -> WifiManager {
    override fun invoke(): WifiManager {
        val service = AppManager.requireApplication().applicationContext.getSystemService(WifiManager::class.java)
            ?: throw NullPointerException(util.decode(byteArrayOf(), 244))
        return service
    }
}
