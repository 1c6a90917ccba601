package app.data.api.response.wrapper;

import java.util.List;

import kotlinx.coroutines.Deferred;

import o00oo0O.OoooOo0.oo0oOo0o;
import o00oo0O.OoooOo0.ooO00O00_2;

import app.data.api.response.wrapper.result.ApiResponse;
import app.data.api.response.wrapper.result.CacheEntry;
import app.config.store.AppConfig;
import app.config.store.DelayRuleConfig;
import app.config.store.PermissionConfig;
import app.config.store.ReportEvent;

public interface ApiService {

    @ooO00O00_2("eventUp/v1")
    Deferred<ApiResponse<Object>> uploadEvent(@oo0oOo0o("value") String str);

    @ooO00O00_2("appCfg/v39")
    Deferred<ApiResponse<AppConfig>> getAppConfig(@oo0oOo0o("value") String str);

    @ooO00O00_2("getAppVersions/V2")
    Deferred<ApiResponse<List<CacheEntry>>> getAppVersions(@oo0oOo0o("value") String str);

    @ooO00O00_2("/atActive/V2")
    Deferred<ApiResponse<ReportEvent>> getActiveStatus(@oo0oOo0o("value") String str);

    @ooO00O00_2("dsrCtr/v2")
    Deferred<ApiResponse<DelayRuleConfig>> getDsrControl(@oo0oOo0o("value") String str);

    @ooO00O00_2("advanceCfg/V8")
    Deferred<ApiResponse<PermissionConfig>> getAdvanceConfig(@oo0oOo0o("value") String str);
}
