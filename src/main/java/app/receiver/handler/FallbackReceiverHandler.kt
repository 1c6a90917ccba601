/*
 * Handles one broadcast action for a receiver. It reports whether an action string matches, and it
 * adds an action to the intent filter only while a feature flag is on. It also turns an intent
 * extra into a ThrottledEvent. handleIntent reads the extra and logs it. It returns an event with
 * cooldown set and the expiry at the current time only when the extra equals one decoded value,
 * and null otherwise.
 */
package app.receiver.handler

import android.content.Intent
import android.content.IntentFilter
import app.receiver.FeatureFlags
import app.receiver.ThrottledEvent
import app.strings.StringDecoder
import app.util.log.LogUtil
import com.strings.cipher.StringCipher

class FallbackReceiverHandler : ReceiverCallbacks {

    override fun matchesAction(action: String): Boolean =
        StringCipher.decode(byteArrayOf(), 125) == action

    override fun configureFilter(filter: IntentFilter) {
        if (FeatureFlags.isFallbackActionEnabled()) {
            filter.addAction(StringDecoder.decode(byteArrayOf(), 76))
        }
    }

    override fun handleIntent(intent: Intent): ThrottledEvent? {
        val action = intent.getStringExtra(StringCipher.decode(byteArrayOf(), 110))
        LogUtil.d(
            StringDecoder.decode(byteArrayOf(), 234),
            StringDecoder.decode(byteArrayOf(), 254) + action + "]"
        )

        // A missing extra fails the null check, so the method returns null.
        if (action != null && action == StringDecoder.decode(byteArrayOf(), 45)) {
            LogUtil.d(StringCipher.decode(byteArrayOf(), 234), StringCipher.decode(byteArrayOf(), 108))
            return ThrottledEvent(
                cooldown = true,
                message = StringCipher.decode(byteArrayOf(), 186),
                cooldownExpiryTime = System.currentTimeMillis()
            )
        }
        return null
    }

    companion object {
        private val TAG = StringCipher.decode(byteArrayOf(), 79)
        private val ACTION = StringCipher.decode(byteArrayOf(), 32)
    }
}
