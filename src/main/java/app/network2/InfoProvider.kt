package app.network2

import android.net.wifi.WifiManager
import app.fragment.support.getApplication
import com.text.crypt.StringCipher

class InfoProvider private constructor() {

    enum class ConnectionState {
        DISCONNECTED
        ,DISCONNECTING
        ,FAILED
        ,CONNECTING
        ,CONNECTED
    }

    object WifiControllerFactory : () -> InfoProvider {
        override fun invoke(): InfoProvider = InfoProvider()
    }

    object WifiManagerProvider : () -> WifiManager {
        override fun invoke(): WifiManager = (getApplication().applicationContext.getSystemService(WifiManager::class.java) as WifiManager)
    }
}
