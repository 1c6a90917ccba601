/*
 * Keeps a flag, stateOn, that follows a system broadcast. Once registerReceiver has been called,
 * each broadcast matching the filter reads one integer extra to decide whether to accept it, and a
 * second extra to set or clear stateOn. Any thread may read stateOn, but only the receiver writes
 * it, and it stays false until the first broadcast arrives.
 */
package app.net.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.sdk.core.common.base.logbackend.LogHelper
import app.util.text.codec.strings.StringDecoder
import com.util.text.StringCipher

object NetworkStateReceiver {
    private val logger = LogHelper.getTagLogger(StringCipher.decode(byteArrayOf(), 213))

    /**
     * Volatile, so a reader on another thread sees the value most recently written by onReceive.
     */
    @Volatile
    var stateOn = false
        private set

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val ctype = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 230), -1)
            // Only the first extra values 2 and 5 pass this check; a missing extra reads as -1 and
            // clears stateOn.
            val valid = ctype == 2 || ctype == 5

            if (valid) {
                // stateOn follows the second extra being 2
                val wifi = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 94), -1)
                val wifiValid = wifi == 2
                // other is only logged. For example, a second extra of 1 gives wifiValid false and
                // other true, so stateOn becomes false.
                val other = wifi == 1

                logger.error(
                    StringCipher.decode(byteArrayOf(), 138),
                    StringDecoder.decode(byteArrayOf(), 145) + wifiValid + StringDecoder.decode(byteArrayOf(), 82) + other
                )
                stateOn = wifiValid
            } else {
                logger.error(StringDecoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 115))
                stateOn = false
            }
        }
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(StringCipher.decode(byteArrayOf(), 208))
        try {
            context.registerReceiver(stateReceiver, filter)
        } catch (io: Throwable) {
        }
    }
}
