/*
 * Maps a report event to and from JSON, with helpers that compare the counters against decoded
 * constants and read the action type as a number.
 */
package app.config.store

import app.core.text.strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName
import com.k.y.util

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these defaults
 * for absent keys.
 */
data class ReportEvent(
    @SerializedName("atCtr")
    var atCounter: String? = null,

    @SerializedName("atTime")
    var atTime: Long = 0,

    @SerializedName("reportCtr")
    var reportCounter: String? = StringDecoder.decode(byteArrayOf(), 8),

    @SerializedName("actType")
    var actType: String = util.decode(byteArrayOf(), 86),

    @SerializedName("sfCtr")
    var sfCounter: String? = StringDecoder.decode(byteArrayOf(), 117),

    @SerializedName("scit")
    var scit: String? = StringDecoder.decode(byteArrayOf(), 192)
) {
    fun isReportCounterMatch(): Boolean = reportCounter == StringDecoder.decode(byteArrayOf(), 211)

    fun isAtCounterMatch(): Boolean = atCounter == StringDecoder.decode(byteArrayOf(), 154)

    fun getActTypeAsInt(): Int {
        return actType.toIntOrNull() ?: 0
    }

}
