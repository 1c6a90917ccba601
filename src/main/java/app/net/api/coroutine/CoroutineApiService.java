/*
 * Java-facing view of Kotlin suspend functions. Each method with a trailing Continuation returns
 * either its result directly or the suspension marker, and in the second case the value reaches
 * the continuation later. The fetch methods yield ApiResponse values of the same payload types as
 * the Retrofit endpoints: three return DelayRuleConfig, three ReportEvent, three AppConfig and two
 * PermissionConfig. The save methods accept an ApiResponse and resume with a Boolean.
 * getServerTime is the only member that returns its value synchronously.
 */
package app.net.api.coroutine;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.config.store.AppConfig;
import app.config.store.DelayRuleConfig;
import app.config.store.PermissionConfig;
import app.config.store.ReportEvent;
import app.data.api.response.wrapper.result.ApiResponse;
import app.data.api.response.wrapper.result.CacheEntry;

public interface CoroutineApiService {
    Object fetchTimedFlag(Continuation<? super ApiResponse<DelayRuleConfig>> continuation);
    Object fetchActiveStatus(Continuation<? super ApiResponse<ReportEvent>> continuation);
    /**
     * Takes no Continuation, so it cannot suspend and hands its long back directly to the caller.
     */
    long getServerTime();
    Object fetchAppConfig(Continuation<? super ApiResponse<AppConfig>> continuation);

    Object fetchEventFlag(Continuation<? super ApiResponse<DelayRuleConfig>> continuation);
    Object fetchAdvanceConfig(Continuation<? super ApiResponse<PermissionConfig>> continuation);
    Object saveAdvanceConfig(ApiResponse<PermissionConfig> apiResponse, Continuation<? super Boolean> continuation);
    Object fetchActiveDetail(Continuation<? super ApiResponse<ReportEvent>> continuation);
    /**
     * Takes the events as an untyped list and resumes with an ApiResponse whose payload is typed
     * only as Object.
     */
    Object uploadEvents(List<Object> list, Continuation<? super ApiResponse<Object>> continuation);
    Object fetchTimedFlagValue(Continuation<? super ApiResponse<DelayRuleConfig>> continuation);
    Object fetchActiveInfo(Continuation<? super ApiResponse<ReportEvent>> continuation);
    Object fetchAppVersions(Continuation<? super ApiResponse<List<CacheEntry>>> continuation);
    Object fetchAppConfigData(Continuation<? super ApiResponse<AppConfig>> continuation);
    Object saveTimedFlag(ApiResponse<DelayRuleConfig> apiResponse, Continuation<? super Boolean> continuation);
    Object fetchAdvanceConfigData(Continuation<? super ApiResponse<PermissionConfig>> continuation);
    Object fetchAppConfigValue(Continuation<? super ApiResponse<AppConfig>> continuation);
    Object saveAppConfig(ApiResponse<AppConfig> apiResponse, Continuation<? super Boolean> continuation);
    Object saveActiveInfo(ApiResponse<ReportEvent> apiResponse, Continuation<? super Boolean> continuation);
}
