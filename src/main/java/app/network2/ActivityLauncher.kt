/*
 * Turns an InfoProvider connection state into display text, giving each state a label and a
 * coarser hint. It also starts an activity as a new task from the application context.
 */
package app.network2

import android.content.Intent
import app.common.text.codec.strings.StringDecoder
import app.fragment.support.getApplication
import com.text.crypt.StringCipher

object ActivityLauncher {
    /**
     * The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK here.
     * The flag is OR-ed in so that any flags already on the Intent are kept.
     */
    fun startNewTaskActivity() {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 37)).apply {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        getApplication().startActivity(intent)
    }
    /**
     * Each of the five states gets its own text, and the text is decoded again on every call.
     */
    fun labelFor(state: InfoProvider.ConnectionState): String = when (state) {
        InfoProvider.ConnectionState.DISCONNECTED -> StringDecoder.decode(byteArrayOf(), 178)
        InfoProvider.ConnectionState.DISCONNECTING -> StringCipher.decode(byteArrayOf(), 253)
        InfoProvider.ConnectionState.CONNECTING -> StringCipher.decode(byteArrayOf(), 91)
        InfoProvider.ConnectionState.CONNECTED -> StringCipher.decode(byteArrayOf(), 181)
        InfoProvider.ConnectionState.FAILED -> StringCipher.decode(byteArrayOf(), 76)
        else -> StringDecoder.decode(byteArrayOf(), 228)
    }

    /**
     * DISCONNECTED and DISCONNECTING share one hint, and CONNECTING and CONNECTED share another.
     */
    fun hintFor(state: InfoProvider.ConnectionState): String = when (state) {
        InfoProvider.ConnectionState.DISCONNECTED, InfoProvider.ConnectionState.DISCONNECTING -> StringDecoder.decode(byteArrayOf(), 107)
        InfoProvider.ConnectionState.CONNECTING, InfoProvider.ConnectionState.CONNECTED -> StringCipher.decode(byteArrayOf(), 46)
        InfoProvider.ConnectionState.FAILED -> StringCipher.decode(byteArrayOf(), 212)
        else -> StringCipher.decode(byteArrayOf(), 77)
    }

}
