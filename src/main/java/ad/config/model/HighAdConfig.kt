/*
 * Gson-mapped settings for high ads, where highAdStyle maps to highAdStyles and the initializers
 * supply values that stay when the JSON omits a field.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName
import com.strings.cipher.StringCipher

class HighAdConfig {
    @SerializedName("highAdStyle")
    var highAdStyles: List<AdConfig.AdStyle>? = null

    @SerializedName("minInterval")
    var minInterval: String? = StringCipher.decode(byteArrayOf(), 22)

    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdFas")
    var highAdFas: String = StringCipher.decode(byteArrayOf(), 67)
}
