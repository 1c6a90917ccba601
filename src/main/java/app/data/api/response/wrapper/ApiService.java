/*
 * Retrofit interface declaring six GET endpoints. Each takes one string, sent as the "value" query
 * parameter, and returns a Deferred holding an ApiResponse of its typed payload.
 */
package app.data.api.response.wrapper;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.data.api.response.wrapper.result.ApiResponse;
import app.data.api.response.wrapper.result.CacheEntry;
import app.config.store.AppConfig;
import app.config.store.DelayRuleConfig;
import app.config.store.PermissionConfig;
import app.config.store.ReportEvent;

public interface ApiService {

    @GET("eventUp/v1")
    Deferred<ApiResponse<Object>> uploadEvent(@Query("value") String str);

    @GET("appCfg/v39")
    Deferred<ApiResponse<AppConfig>> getAppConfig(@Query("value") String str);

    @GET("getAppVersions/V2")
    Deferred<ApiResponse<List<CacheEntry>>> getAppVersions(@Query("value") String str);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL, unlike the other five endpoints.
     */
    @GET("/atActive/V2")
    Deferred<ApiResponse<ReportEvent>> getActiveStatus(@Query("value") String str);

    @GET("dsrCtr/v2")
    Deferred<ApiResponse<DelayRuleConfig>> getDsrControl(@Query("value") String str);

    @GET("advanceCfg/V8")
    Deferred<ApiResponse<PermissionConfig>> getAdvanceConfig(@Query("value") String str);
}
