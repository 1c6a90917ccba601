/*
 * Holds one provider's key, enabled flag and value.
 */
package app.analytics.events

import app.security.StringDecoder
import com.crypto.strings.StringCipher

class ProviderSpec(
    val key: String,
    val enabled: Boolean,
    val value: String
) {
    /**
     * Builds the text by joining the three fields in that order between decoded string pieces.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 70) + key +
        StringDecoder.decode(byteArrayOf(), 111) + enabled +
        StringDecoder.decode(byteArrayOf(), 108) + value +
        StringCipher.decode(byteArrayOf(), 162)
}
