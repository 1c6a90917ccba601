/*
 * Handles a broadcast action for a receiver. matchesAction compares against one decoded string,
 * and configureFilter always adds one action. handleIntent turns an allowed intent extra into a
 * ThrottledEvent. The extra is logged and checked by isAllowedAction. A rejected value gives null,
 * and an accepted one gives an event with cooldown set and the expiry at the current time.
 */
package app.receiver.handler

import android.content.IntentFilter
import android.content.Intent
import app.receiver.FeatureFlags
import app.receiver.ThrottledEvent
import app.strings.StringDecoder
import app.util.log.LogUtil
import com.strings.cipher.StringCipher

class ReceiverHandler : ReceiverCallbacks {

    override fun matchesAction(action: String): Boolean =
        StringCipher.decode(byteArrayOf(), 87) == action

    override fun configureFilter(filter: IntentFilter) {
        filter.addAction(StringCipher.decode(byteArrayOf(), 112))
    }

    override fun handleIntent(intent: Intent): ThrottledEvent? {
        // orEmpty turns a missing extra into an empty string, so isAllowedAction never receives
        // null.
        val action = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 11)).orEmpty()
        LogUtil.d(StringDecoder.decode(byteArrayOf(), 4), StringCipher.decode(byteArrayOf(), 161) + action)

        if (!isAllowedAction(action)) {
            LogUtil.d(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 109))
            return null
        } else {
            LogUtil.d(StringCipher.decode(byteArrayOf(), 35), StringCipher.decode(byteArrayOf(), 185))
        }

        return ThrottledEvent(
            cooldown = true,
            message = StringDecoder.decode(byteArrayOf(), 185),
            cooldownExpiryTime = System.currentTimeMillis()
        )
    }

    // One action is accepted only while its feature flag is on; the rest come from ALLOWED_ACTIONS.
    private fun isAllowedAction(action: String): Boolean {
        if (StringCipher.decode(byteArrayOf(), 150) == action &&
            FeatureFlags.isSecondaryActionFeatureFlagEnabled()
        ) return true
        // Any equal entry accepts the action. Without a match, the method falls through to false.
        for (a in ALLOWED_ACTIONS) if (a == action) return true
        return false
    }

    companion object {
        private val ALLOWED_ACTIONS = arrayOf<String>()
        private val TAG = StringDecoder.decode(byteArrayOf(), 209)
        private val ACTION = StringCipher.decode(byteArrayOf(), 175)
    }
}
