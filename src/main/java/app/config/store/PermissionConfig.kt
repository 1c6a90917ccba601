/*
 * Holds a permission and display configuration that Gson fills from JSON, with each field bound to
 * its JSON key through SerializedName. Most string fields default to a value built by
 * StringDecoder or StringCipher, while permissionTimeout defaults to null and maxPerSdk to 28.
 * Four boolean properties compare fields against similarly built values, and toString joins
 * several fields with built separators.
 */
package app.config.store

import com.google.gson.annotations.SerializedName
import com.strings.cipher.StringCipher
import app.protect.strings.codec.core.StringDecoder

/**
 * As a data class, equals, hashCode and copy cover all ten constructor fields, including the ones
 * that toString leaves out.
 */
data class PermissionConfig(
    @SerializedName(value = "showPrivacy")
    var privacy: String? = StringDecoder.decode(byteArrayOf(), 55),
    @SerializedName(value = "showWallpaper")
    var wallpaper: String? = StringCipher.decode(byteArrayOf(), 229),
    @SerializedName(value = "showPermission")
    var permission: String? = StringCipher.decode(byteArrayOf(), 212),

    @SerializedName(value = "a")
    var primaryValue: String? = StringDecoder.decode(byteArrayOf(), 91),
    @SerializedName(value = "b")
    var secondaryValue: String? = StringCipher.decode(byteArrayOf(), 70),
    @SerializedName(value = "permissionCtr")
    var permissionCounter: String = StringCipher.decode(byteArrayOf(), 103),
    @SerializedName(value = "permissionTimeoutInit")
    var permissionTimeout: String? = null,
    @SerializedName(value = "maxPerSdk")
    var maxPerSdk: Int = 28,
    @SerializedName(value = "showWidget")
    var widget: String? = StringDecoder.decode(byteArrayOf(), 48),
    @SerializedName(value = "nqdt")
    var extra: String? = StringCipher.decode(byteArrayOf(), 47)
) {
    /**
     * This is computed on every read rather than stored, so it follows later changes to privacy,
     * and the other flags work the same way.
     */
    val isPrivacy: Boolean
        get() {
            return privacy == StringCipher.decode(byteArrayOf(), 140)
        }
    val isPermission: Boolean
        get() {
            return permission == StringDecoder.decode(byteArrayOf(), 118)
        }
    val isWallpaper: Boolean
        get() {
            return wallpaper == StringDecoder.decode(byteArrayOf(), 99)
        }
    val isPrimaryValue: Boolean
        get() {
            return primaryValue == StringCipher.decode(byteArrayOf(), 224)
        }

    // Lists only a subset of the fields
    override fun toString(): String {
        // A null field appears as the text null, because string concatenation converts it.
        return StringDecoder.decode(byteArrayOf(), 174) + privacy +
            StringDecoder.decode(byteArrayOf(), 154) + wallpaper +
            StringCipher.decode(byteArrayOf(), 167) + permission +
            StringDecoder.decode(byteArrayOf(), 192) + primaryValue +
            StringDecoder.decode(byteArrayOf(), 40) + extra + ")"
    }
}
