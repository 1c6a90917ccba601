/*
 * Converts a TimeSnapshot to and from a single pipe-separated string held in SharedPrefs under a
 * key the caller supplies. store writes the three millisecond fields in the order network, device,
 * elapsed. parse reverses that and logs each step. It returns null for a missing value, a wrong
 * field count or any non-numeric field.
 */
package app.usage.timing

import app.common.util.StringStore
import app.core.strings.codec.impl.StringDecoder
import app.log.MessageLogger
import app.prefs2.SharedPrefs
import com.text.codec.TextDecoder

object SnapshotCodec {
    private val logTag: String = TextDecoder.decode(byteArrayOf(), 0xa4)

    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(), 0x20)

    @JvmField
    val tag: String = TextDecoder.decode(byteArrayOf(), 0xa8)

    @JvmField
    val label: String = TextDecoder.decode(byteArrayOf(), 0x21)

    fun parse(key: String): TimeSnapshot? {
        val loggerTag = StringStore.DEFAULT
        MessageLogger.log(loggerTag, TextDecoder.decode(byteArrayOf(), 0xbe), StringDecoder.decode(byteArrayOf(), 0xe1) + key)

        val value = SharedPrefs.getString(key, "")
        MessageLogger.log(loggerTag, StringDecoder.decode(byteArrayOf(), 0xe8), TextDecoder.decode(byteArrayOf(), 0x26) + value)

        // A missing key comes back as the empty default and means no snapshot was saved.
        if (value.length == 0) {
            MessageLogger.log(loggerTag, TextDecoder.decode(byteArrayOf(), 0x1a), TextDecoder.decode(byteArrayOf(), 0xcd))
            return null
        }

        // Stored as "network|device|elapsed".
        val parts = value.split("|")
        // Exactly three fields are required: "5000|4200|900" passes, while "5000|4200" splits into
        // two parts and returns null.
        if (parts.size != 3) {
            MessageLogger.log(loggerTag, StringDecoder.decode(byteArrayOf(), 0xf7), StringDecoder.decode(byteArrayOf(), 0x76) + parts.size + StringDecoder.decode(byteArrayOf(), 0x2c))
            return null
        }

        val network = parts.get(0).toLongOrNull()
        val device = parts.get(1).toLongOrNull()
        val elapsed = parts.get(2).toLongOrNull()
        // toLongOrNull rejects anything that is not a whole number within Long range, so
        // "5000|x|900" returns null instead of throwing.
        if (network == null || device == null || elapsed == null) {
            MessageLogger.log(loggerTag, TextDecoder.decode(byteArrayOf(), 0x4e), TextDecoder.decode(byteArrayOf(), 0xf6))
            return null
        }

        val loaded = TimeSnapshot()
        loaded.networkTimeMillis = network
        loaded.deviceTimeMillis = device
        loaded.elapsedRealtimeMillis = elapsed
        MessageLogger.log(loggerTag, StringDecoder.decode(byteArrayOf(), 0xf0), StringDecoder.decode(byteArrayOf(), 0x26) + loaded)
        return loaded
    }

    fun store(key: String, snapshot: TimeSnapshot): Boolean {
        MessageLogger.log(StringStore.DEFAULT, TextDecoder.decode(byteArrayOf(), 0x76), TextDecoder.decode(byteArrayOf(), 0xe7) + key + StringDecoder.decode(byteArrayOf(), 0x84) + snapshot)

        // The field order must match the indices parse reads: network 5000, device 4200 and
        // elapsed 900 are written as "5000|4200|900".
        val text = snapshot.networkTimeMillis.toString() + "|" + snapshot.deviceTimeMillis.toString() + "|" + snapshot.elapsedRealtimeMillis.toString()
        SharedPrefs.putString(key, text)
        // The result is true whatever happened in the write.
        return true
    }
}
