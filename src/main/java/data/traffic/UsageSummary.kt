/*
 * Holds one queryUsage result. The fields are var so queryUsage can fill them inside apply.
 * mobileBytes is today's total and wifiBytes the month's total, each covering WiFi and mobile.
 */
package data.traffic

import app.util.security.crypto.text.StringDecoder
import com.text.cipher.StringCipher

data class UsageSummary(
    //网络类型
    var networkType: Int,
    //今日总流量
    var mobileBytes: Long,
    //本月总流量
    var wifiBytes: Long,
    //各 uid 的本月流量
    var uidUsages: List<IntLongPair>
) {
    /**
     * Joins decoded labels with each field value and a closing parenthesis.
     */
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 75) + networkType +
            StringCipher.decode(byteArrayOf(), 86) + mobileBytes +
            StringDecoder.decode(byteArrayOf(), 217) + wifiBytes +
            StringCipher.decode(byteArrayOf(), 231) + uidUsages + ")"
    }
}
