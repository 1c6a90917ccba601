/*
 * Loads a cached DelayRuleConfig response: reads JSON from CacheManager under a decoded key and
 * parses it with GsonHelper, returning null when the stored string is empty.
 */
package app.cache.sync

import app.cache.store.CacheManager
import app.common.util.GsonHelper
import app.config.store.DelayRuleConfig
import app.data.api.response.wrapper.result.ApiResponse
import app.support.text.codec.decode.StringDecoder
import com.google.gson.reflect.TypeToken

class PageLoader {
    suspend operator fun invoke(): ApiResponse<DelayRuleConfig>? {
        val json = CacheManager.getString(StringDecoder.decode(byteArrayOf(), 4))
        if (json.isNotEmpty()) {
            // PageTypeToken supplies the parameterized type that Gson needs.
            val type = PageTypeToken().type
            return GsonHelper.fromJsonType(json, type) as ApiResponse<DelayRuleConfig>?
        }
        return null
    }

    class PageTypeToken : TypeToken<ApiResponse<DelayRuleConfig>>()
}
