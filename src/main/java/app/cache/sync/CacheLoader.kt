/*
 * Loads a cached PermissionConfig response: reads JSON from CacheManager under a decoded key and
 * parses it with GsonHelper, or returns null when nothing is stored.
 */
package app.cache.sync

import app.cache.store.CacheManager
import app.common.util.GsonHelper
import app.config.store.PermissionConfig
import app.data.api.response.wrapper.result.ApiResponse
import app.support.text.codec.decode.StringDecoder
import com.google.gson.reflect.TypeToken

class CacheLoader {
    suspend operator fun invoke(): ApiResponse<PermissionConfig>? {
        val json = CacheManager.getString(StringDecoder.decode(byteArrayOf(), 43))
        if (json.isNotEmpty()) {
            // The TypeToken subclass keeps the generic arguments for Gson at runtime.
            val type = CacheTypeToken().type
            return GsonHelper.fromJsonType(json, type) as ApiResponse<PermissionConfig>?
        }
        return null
    }

    class CacheTypeToken : TypeToken<ApiResponse<PermissionConfig>>()
}
