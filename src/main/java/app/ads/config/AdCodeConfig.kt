/*
 * Holds advertising code IDs and an SDK app ID that Gson fills from same-named JSON keys; keys
 * missing from the JSON keep the empty-string defaults.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AdCodeConfig {
    @SerializedName("interstitialCodeId")
    var interstitialCodeId = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId = ""

    @SerializedName("sdkAppid")
    var sdkAppid = ""
}
