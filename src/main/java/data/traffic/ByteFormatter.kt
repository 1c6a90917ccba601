/*
 * Turns a byte count into text, printed raw or divided by 1024, 1024² or 1024³ and followed by a
 * unit suffix, with a further suffix when tag is true.
 */
package data.traffic

import app.util.security.crypto.text.StringDecoder
import com.text.cipher.StringCipher

object ByteFormatter {
    // 供内部使用的 float 格式化函数
    private fun formatFloat(value: Float): String {
        return String.format(StringDecoder.decode(byteArrayOf(), 116), value)
    }

    fun format(bytes: Long, tag: Boolean = false): String {
        val kb = 1024.0f
        val mb = 1024.0 * 1024.0
        val gb = 1024.0 * 1024.0 * 1024.0

        val bytesFloat = bytes.toFloat()
        val bytesDouble = bytes.toDouble()
        // Thresholds are powers of 1024. For example, 1536 falls in the second branch and gives
        // formatFloat(1.5) plus its suffix. Counts below 1024, negatives included, are printed as
        // they are.
        val result = when {
            bytesFloat < kb -> bytes.toString() + ""
            bytesFloat >= kb && bytes < mb -> formatFloat(bytesFloat / kb) + StringDecoder.decode(byteArrayOf(), 88)
            bytesDouble >= mb && bytesDouble < gb -> formatFloat((bytesDouble / mb).toFloat()) + StringCipher.decode(byteArrayOf(), 52)
            else -> formatFloat((bytesDouble / gb).toFloat()) + StringCipher.decode(byteArrayOf(-123, -57), 161)
        }

        return if (tag) result + StringCipher.decode(byteArrayOf(63, 108), 34) else result
    }
}
