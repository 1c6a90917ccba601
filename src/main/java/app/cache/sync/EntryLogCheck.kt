/*
 * Serializes a PermissionConfig response to JSON and stores it in CacheManager under a decoded
 * key, returning true only after the write.
 */
package app.cache.sync

import app.cache.store.CacheManager
import app.common.util.GsonHelper
import app.config.store.PermissionConfig
import app.data.api.response.wrapper.result.ApiResponse
import app.support.text.codec.decode.StringDecoder

class EntryLogCheck(private val response: ApiResponse<PermissionConfig>) {
    suspend operator fun invoke(): Boolean {
        val json = GsonHelper.toJson3(response)
        // A null or empty result leaves the cache untouched.
        if (json.isNullOrEmpty()) {
            return false
        }

        CacheManager.putEntry(StringDecoder.decode(byteArrayOf(), 106), json)
        return true
    }
}
