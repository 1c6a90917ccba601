/*
 * Captures the full ApiResponse of ReportEvent type for Gson deserialization.
 */
package app.cache.sync

import app.config.store.ReportEvent
import app.data.api.response.wrapper.result.ApiResponse
import com.google.gson.reflect.TypeToken

class EntryTypeToken : TypeToken<ApiResponse<ReportEvent>>()
