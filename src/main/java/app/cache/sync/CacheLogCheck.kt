/*
 * Serializes a DelayRuleConfig response to JSON and stores it in CacheManager under a decoded key.
 */
package app.cache.sync

import app.cache.store.CacheManager
import app.common.util.GsonHelper
import app.config.store.DelayRuleConfig
import app.data.api.response.wrapper.result.ApiResponse
import com.strings.codec.ByteDecoder

class CacheLogCheck(private val response: ApiResponse<DelayRuleConfig>) {
    suspend operator fun invoke(): Boolean {
        val json = GsonHelper.toJson3(response)
        // Null or empty JSON skips the write and returns false.
        if (json.isNullOrEmpty()) return false

        CacheManager.putEntry(ByteDecoder.decode(byteArrayOf(), 93), json)
        return true
    }
}
