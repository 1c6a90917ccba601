/*
 * Holds the ad configuration that Gson maps from JSON: SDK type, news-feed ad settings,
 * credentials and slot values. The news settings arrive as strings, and the getters turn them into
 * integers with fallbacks. The isXxxSdk methods compare sdkType with fixed strings to pick a
 * provider, and toString joins selected fields into one line.
 */
package ad.config.model

import app.model4.AppCredentials
import app.model4.AppId
import com.google.gson.annotations.SerializedName
import com.k.y.lerq

// 【广告配置】
class AdConfig2 {
    @SerializedName("tt")
    var ttConfig: AppId? = null
        /**
         * Only this class can assign it in code, but Gson still sets it by reflection from the
         * "tt" key, and it stays null when that key is absent.
         */
        private set

    @SerializedName("baidu")
    var baiduConfig: AppCredentials? = null
        private set

    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("useNewsAd")
    var useNewsAd: String = lerq.oOOOoOOO(byteArrayOf(), 69)

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 104)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = lerq.oOOOoOOO(byteArrayOf(), 49)

    @SerializedName("newsFont")
    var newsFont: String = lerq.oOOOoOOO(byteArrayOf(), 78)

    fun isUseNewsAd(): Boolean {
        // Text that is not a number counts as 0, so "true" gives false, while "1" or "01" gives
        // true.
        return (useNewsAd.toIntOrNull() ?: 0) == 1
    }

    /**
     * Each getter falls back to a default when the text does not parse, so newsAdInterval "abc"
     * gives 3 and "5" gives 5. The defaults are 1, 3 and 1.
     */
    fun getNewsFirstAdValue() = newsFirstAd.toIntOrNull() ?: 1
    fun getNewsAdIntervalValue() = newsAdInterval.toIntOrNull() ?: 3
    fun getNewsFontSize() = newsFont.toIntOrNull() ?: 1

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appKey: String = ""

    @SerializedName("list_msg")
    var listMsg: String = ""

    /**
     * The JSON key "s1" differs from the property name, so renaming the property leaves parsing
     * unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName("s1")
    var primaryAdSlot: String = ""

    @SerializedName("t1")
    var secondaryAdSlot: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    @SerializedName("related_msg")
    var relatedMsg: String = ""

    /**
     * Covers only sdkType, appId and the four news fields, leaving out credentials and slots, and
     * ends with "]".
     */
    override fun toString(): String {
        return ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 114) + sdkType +
                ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 229) + appId + lerq.oOOOoOOO(byteArrayOf(), 145) + useNewsAd +
                ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 66) + newsFirstAd + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 110) + newsAdInterval +
                ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 215) + newsFont + "]"
    }

    companion object {
        @JvmField
        val KEY_PART_1: String = lerq.oOOOoOOO(byteArrayOf(), 201)
        @JvmField
        val KEY_PART_2: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 157)
        @JvmField
        val KEY_PART_3: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 141)

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedOne() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedTwo() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedThree() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedFour() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedFive() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedSix() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedSeven() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedEight() {}

        @JvmStatic
        @Deprecated("no use")
        fun deprecatedNine() {}
    }

    fun isTtSdk(): Boolean {
        // Uses exact, case-sensitive equality, so a value differing only in case or spacing does
        // not match.
        return sdkType == ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 90)
    }

    fun isBaiduSdk(): Boolean {
        return sdkType == lerq.oOOOoOOO(byteArrayOf(), 19)
    }

    fun isOtherSdk(): Boolean {
        return sdkType == lerq.oOOOoOOO(byteArrayOf(), 249)
    }
}
