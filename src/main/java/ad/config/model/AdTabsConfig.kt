/*
 * Holds Gson-mapped ad settings for four tab slots, each a TabEntry of five string fields bound to
 * JSON names by @SerializedName. A slot missing from the JSON stays null, while TabEntry fields
 * start as empty strings. TabEntry defines equality and hashing over the same four fields, so
 * entries can serve as map keys or set members, and its toString renders all five fields between
 * decoded labels. The companion exposes decoded key strings as static fields for Java callers.
 */
package ad.config.model

import ad.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.strings.cipher.StringCipher

class AdTabsConfig {
    @SerializedName("tab3")
    var tab3: TabEntry? = null

    @SerializedName("tab1")
    var tab1: TabEntry? = null

    @SerializedName("tab4")
    var tab4: TabEntry? = null

    @SerializedName("tab2")
    var tab2: TabEntry? = null

    class TabEntry {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        @SerializedName("promoteld")
        var promoteId: String = ""

        /**
         * Equality ignores promoteId, so two entries that differ only there compare equal; any
         * argument that is not a TabEntry falls through to Any's identity check.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is TabEntry) {
                type == other.type &&
                        sdkType == other.sdkType &&
                        sdkAppid == other.sdkAppid &&
                        sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        /**
         * Folds the four compared fields with multiplier 31, wrapping on Int overflow; with all
         * four fields left empty the result is 0, since an empty String hashes to 0. Leaving out
         * promoteId keeps this consistent with equals.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 203) + type +
                    StringDecoder.decode(byteArrayOf(), 29) + sdkType +
                    StringDecoder.decode(byteArrayOf(), 39) + sdkAppid +
                    StringCipher.decode(byteArrayOf(), 67) + sdkCode +
                    StringCipher.decode(byteArrayOf(), 41) + promoteId +
                    StringCipher.decode(byteArrayOf(), 13)
        }
    }

    companion object {
        @JvmField
        val KEY_NAME: String = StringCipher.decode(byteArrayOf(), 10)

        @JvmField
        val KEY_VALUE: String = StringDecoder.decode(byteArrayOf(), 15)

        @JvmField
        val KEY_SOURCE: String = StringDecoder.decode(byteArrayOf(), 213)

        @JvmField
        val KEY_LABEL: String = StringCipher.decode(byteArrayOf(), 43)

        @JvmField
        val KEY_TAG: String = StringCipher.decode(byteArrayOf(), 88)

        @JvmField
        val KEY_ID: String = StringCipher.decode(byteArrayOf(), 214)
    }
}
