/*
 * Opens one of three system settings screens by passing the context and a pair of decoded strings
 * to navigateWithParam. The three methods differ only in those two strings.
 */
package app.permission.request

import android.content.Context
import app.deeplink.core.text.codec.StringDecoder
import com.common.text.StringUtil

internal object SettingsLauncher {

    fun openNotificationSettings(context: Context) {
        navigateWithParam(context,
            StringDecoder.decode(byteArrayOf(), 187), StringUtil.decode(byteArrayOf(), 116))
    }

    fun openBatterySettings(context: Context) {
        navigateWithParam(context,
            StringDecoder.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 178))
    }

    fun openAppDetails(context: Context) {
        navigateWithParam(context,
            StringUtil.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 125))
    }
}
