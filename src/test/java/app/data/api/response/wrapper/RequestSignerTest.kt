/*
 * Checks RequestSigner against values recomputed independently with okio: Base64 decoding for the
 * signed value, and an MD5 hex digest for the checksum.
 */
package app.data.api.response.wrapper

import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {

    // Pairs are sorted by key; a pair with an empty key or value is left out. The separator and the
    // signature pair's key are hidden strings (""), so the signed value carries the joined pairs alone,
    // and the checksum covers them plus the (empty) token and region.
    @Test
    fun signedValueHoldsTheSortedNonEmptyPairs() {
        // c has an empty value and is dropped, leaving a and b, sorted as a then b.
        val value = RequestSigner.signParams(mutableListOf("b" to "2", "c" to "", "a" to "1"))

        assertEquals("a=1b=2", value.decodeBase64()!!.utf8())
        // This checksum input has no empty pair, and its join equals the signed text, so both
        // digests match.
        assertEquals("a=1b=2".encodeUtf8().md5().hex(), RequestSigner.computeMd5(mutableListOf("b" to "2", "a" to "1")))
    }
}
