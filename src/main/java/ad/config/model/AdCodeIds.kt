/*
 * Holds the ad code slot IDs that Gson fills from JSON keys of the same names. Each field starts
 * as an empty string, so a missing key leaves it empty, not null.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName

/**
 * 广告代码位ID配置类
 */
class AdCodeIds {
    @SerializedName("interstitialCodeId") // 插屏广告
    var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId") // 激励广告
    var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId") // Banner广告
    var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    var sdkAppid: String = ""
}
