/*
 * Holds app configuration strings mapped from JSON keys through Gson's @SerializedName and exposes
 * boolean checks that compare single fields against decoded constant strings. Most fields default
 * to an empty string or a decoded value, while tool, n1 and o1 have no default. Each check treats
 * null and empty input in its own way, so read each one before reusing a field in a new check.
 */
package ad.config.model

import ad.base.util.text.codec.StringDecoder
import com.google.gson.annotations.SerializedName
import com.shield.strings.util

/**
 * App 配置
 */
data class AppConfig(
    @SerializedName("tool") var tool: String?,
    @field:SerializedKey("n1") var n1: String?,
    @field:SerializedKey("o1") var o1: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var ggl: String? = "",
    @SerializedName("ccy") var ccy: String? = "",
    @SerializedName("wd") var wd: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var yx: String? = "",
    @field:SerializedKey("p1") var p1: String? = "",
    @SerializedName("csy") var csy: String? = "",
    @SerializedName("r_enable") var rEnable: String? = StringDecoder.decode(byteArrayOf(), 191),
    @SerializedName("r_enable2") var rEnable2: String? = StringDecoder.decode(byteArrayOf(), 198),
    @SerializedName("r_report") var rReport: String? = util.decode(byteArrayOf(), 74),
    @SerializedName("c_enable") var cEnable: String? = util.decode(byteArrayOf(), 203),
    @SerializedName("z_enable") var zEnable: String = StringDecoder.decode(byteArrayOf(), 123),
    @SerializedName("z_actType") var zActType: String = util.decode(byteArrayOf(), 150),
) {
    fun isGoogle() = ggl == util.decode(byteArrayOf(), 117)

    // 未返回该字段时视为开启
    fun isREnableDefault() = rEnable2 == null || rEnable2 == util.decode(byteArrayOf(), 7)

    fun isToolEnabled() = tool == util.decode(byteArrayOf(), 1)

    // 未返回或为空时视为默认值
    fun isYxDefault() = yx.isNullOrEmpty() || yx == util.decode(byteArrayOf(), 184)

    fun isWithdrawSet() = wd == util.decode(byteArrayOf(), 105)

    // 空字符串按未设置处理
    fun isCashierSwitchCash() = csy.takeIf { !it.isNullOrEmpty() } == StringDecoder.decode(byteArrayOf(), 213)

    /**
     * takeIf turns an empty rReport into null before the comparison, so an empty value and a
     * missing value give the same result.
     */
    fun isReportSet() = rReport.takeIf { !it.isNullOrEmpty() } == StringDecoder.decode(byteArrayOf(), 93)

    fun isCurrencySet() = ccy == StringDecoder.decode(byteArrayOf(), 117)

    fun isN1Set() = n1 == StringDecoder.decode(byteArrayOf(), 129)

    /**
     * The comparison is negated, so zEnable counts as open for every value except the decoded one,
     * including an empty string.
     */
    fun isZEnableOpen() = zEnable != util.decode(byteArrayOf(), 121)

    fun isLotteryOpen() = lottery == util.decode(byteArrayOf(), 151)

    fun isP1Default() = p1 == util.decode(byteArrayOf(), 33)

    fun isPhoneSet() = phone == util.decode(byteArrayOf(), 77)

    /**
     * Like isReportSet, an empty cEnable becomes null first. isCEnableDefault below instead treats
     * only null as its default case.
     */
    fun isCEnableZero() = cEnable.takeIf { !it.isNullOrEmpty() } == util.decode(byteArrayOf(), 78)

    // 未返回该字段时视为默认值
    fun isCEnableDefault() = cEnable == null || cEnable == util.decode(byteArrayOf(), 124)

    /**
     * Joins decoded labels with ten of the fields. rEnable, rEnable2, rReport, cEnable, zEnable
     * and zActType are left out, so the output does not show every field.
     */
    override fun toString() =
        StringDecoder.decode(byteArrayOf(), 189) + tool + StringDecoder.decode(byteArrayOf(), 39) + n1 +
                util.decode(byteArrayOf(), 67) + o1 + util.decode(byteArrayOf(), 9) + phone +
                util.decode(byteArrayOf(), 182) + lottery +
                util.decode(byteArrayOf(), 90) + ggl +
                util.decode(byteArrayOf(), 196) + ccy +
                StringDecoder.decode(byteArrayOf(), 215) + yx + util.decode(byteArrayOf(), 116) + p1 +
                util.decode(byteArrayOf(), 245) + csy
}
