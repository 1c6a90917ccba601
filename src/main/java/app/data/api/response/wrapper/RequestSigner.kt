/*
 * Builds and signs request parameter lists made of key/value pairs. buildBaseParams and
 * buildDeviceParams produce lists filled from SdkManager device info. Each signing method sorts
 * the caller's list in place by key and joins its non-empty pairs. It then appends a decoded
 * constant and the device region and takes the MD5 of that text. signParams and signWithFlag add
 * the hex digest to the same list and return the rejoined list as URL-safe Base64, while
 * computeMd5 returns only the digest.
 */
package app.data.api.response.wrapper

import app.session.state.SdkManager
import app.core.util.text.codec.StringDecoder
import okio.ByteString.Companion.encodeUtf8
import util.StringCodec

object RequestSigner {

    // Orders pairs by key; null pairs sort last.
    private val pairOrder = Comparator<Pair<String, String>> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    // Joins pairs with non-empty key and value as "key=value".
    private fun joinPairs(params: List<Pair<String, String>>): String {
        // Pairs with an empty value are dropped from both the hash input and the returned string,
        // so ("b", "") never appears in either.
        return params
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(StringCodec.decode(byteArrayOf(), 86)) { (k, v) -> "$k=$v" }
    }

    /**
     * Mutates the caller's list. For [("b","2"),("a","1")] the list is sorted to a, b and hashed
     * as "a=1", separator, "b=2", constant, region, giving 32 lowercase hex characters. A third
     * pair holding that digest is then appended, and all three pairs are joined and
     * Base64-encoded.
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairOrder)
        val deviceInfo = SdkManager.getDeviceInfo()

        val pairsJoin = joinPairs(params)
        val signInput = pairsJoin + StringDecoder.decode(byteArrayOf(), 99) + deviceInfo.region
        val signValue = signInput.encodeUtf8().md5().hex()
        // The digest pair is added after hashing, so the signature never covers itself, and it
        // sits last rather than in sorted order.
        params += StringCodec.decode(byteArrayOf(), 58) to signValue
        return joinPairs(params).encodeUtf8().base64Url()
    }

    /**
     * Returns a new, unsorted list in fixed insertion order, ready to be passed to a signing
     * method.
     */
    fun buildBaseParams(): List<Pair<String, String>> {
        val deviceInfo = SdkManager.getDeviceInfo()

        val base = arrayListOf<Pair<String, String>>()
        base += StringCodec.decode(byteArrayOf(), 73) to deviceInfo.getAppId()
        base += StringCodec.decode(byteArrayOf(), 83) to deviceInfo.sdkName

        base += StringCodec.decode(byteArrayOf(), 9) to StringDecoder.decode(byteArrayOf(), 87)

        base += StringCodec.decode(byteArrayOf(), 151) to deviceInfo.getChannel()
        return base
    }

    /**
     * Hashes the same kind of input as signParams but leaves the list's contents unchanged apart
     * from sorting it in place.
     */
    fun computeMd5(params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairOrder)
        val deviceInfo = SdkManager.getDeviceInfo()

        val pairsJoin = joinPairs(params)
        val token = StringDecoder.decode(byteArrayOf(), 84)
        val finalStr = pairsJoin + token + deviceInfo.region
        val bytes = finalStr.encodeUtf8()
        return bytes.md5().hex()
    }

    fun signWithFlag(flag: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairOrder)
        val deviceInfo = SdkManager.getDeviceInfo()

        val pairsJoin = joinPairs(params)
        val tokenPrefix = StringDecoder.decode(byteArrayOf(), 182)
        val full = pairsJoin + tokenPrefix + deviceInfo.region
        val md5Hex = full.encodeUtf8().md5().hex()
        params += StringDecoder.decode(byteArrayOf(), 1) to md5Hex
        // The flag pair is added after the digest is computed, so neither choice affects the hash.
        params += StringCodec.decode(byteArrayOf(), 198) to
                if (flag) StringCodec.decode(byteArrayOf(), 19) else StringDecoder.decode(byteArrayOf(), 61)

        return joinPairs(params).encodeUtf8().base64Url()
    }

    /**
     * The millisecond timestamp makes the list, and any signature built from it, differ on each
     * call.
     */
    fun buildDeviceParams(): List<Pair<String, String>> {
        val deviceInfo = SdkManager.getDeviceInfo()

        val list = arrayListOf<Pair<String, String>>()
        list += StringCodec.decode(byteArrayOf(), 24) to deviceInfo.sessionId
        list += StringDecoder.decode(byteArrayOf(), 125) to deviceInfo.token
        list += StringDecoder.decode(byteArrayOf(), 183) to deviceInfo.getAppId()
        list += StringDecoder.decode(byteArrayOf(), 159) to deviceInfo.sdkName
        list += StringCodec.decode(byteArrayOf(), 43) to StringCodec.decode(byteArrayOf(), 82)
        list += StringCodec.decode(byteArrayOf(), 234) to System.currentTimeMillis().toString()
        list += StringDecoder.decode(byteArrayOf(), 39) to deviceInfo.getChannel()
        list += StringCodec.decode(byteArrayOf(), 149) to deviceInfo.getDeviceId()
        list += StringCodec.decode(byteArrayOf(), 74) to deviceInfo.getOaid()
        list += StringDecoder.decode(byteArrayOf(), 6) to deviceInfo.description
        list += StringCodec.decode(byteArrayOf(), 51) to deviceInfo.userId
        return list
    }
}
