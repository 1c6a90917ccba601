/*
 * Answers a page's bridge call with a snapshot of SDK, app and device values. handle ignores its
 * input and passes a freshly built DeviceInfo to the callback's onSuccess. Nothing is cached, so
 * each call reads every source again. buildDeviceInfo gathers values from AppInfoService, an
 * optional DeviceIdProvider and static utility helpers, and takes the Context for the
 * context-dependent ones from AppInfoService. onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.k.y.lerq;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.DeviceIdProvider;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.AppUtils2;
import com.kwad.sdk.view.util.ViewUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class DeviceInfoHandler implements JsHandler {
    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        // data is never read, so every call returns the same set of fields, rebuilt from scratch.
        jsCallback.onSuccess(DeviceInfo.buildDeviceInfo());
    }

    @Override
    @NonNull
    public final String getKey() {
        return lerq.oOOOoOOO(new byte[]{}, 22);
    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static final class DeviceInfo extends BaseJsonModel {
        public String apiVersion;
        public int apiVersionCode;
        public String appId;
        public String appName;
        public String appVersion;
        public String bssid;
        public String brand;
        public String deviceId;
        public String deviceUniqueId;
        public String extraData;
        public String imei;
        public String language;
        public String localeName;
        public String model;
        public String networkType;
        public String oaid;
        public int osType;
        public String osVersion;
        public int platform;
        public String romVersion;
        public int screenHeight;
        public int screenWidth;
        public String sdkBuildType;
        public String sdkFlavor;
        public String sessionId;
        public String sdkVersion;
        public String serialNumber;
        public int sdkVersionCode;
        public int statusBarHeight;
        public int sdkType;
        public int titleBarHeight;
        public boolean isTrackingEnabled;

        public static DeviceInfo buildDeviceInfo() {
            DeviceInfo deviceInfo = new DeviceInfo();
            // The SDK identity values are fixed here, not read at runtime; the version code is a
            // literal constant.
            deviceInfo.sdkVersion = lerq.oOOOoOOO(new byte[]{}, 96);
            deviceInfo.sdkVersionCode = 3037605;
            deviceInfo.sdkFlavor = oOOOoOOO.oOOOoOOO(new byte[]{}, 2);
            deviceInfo.sdkBuildType = oOOOoOOO.oOOOoOOO(new byte[]{}, 40);
            // AppInfoService is fetched again for each value and is not null-checked, unlike
            // DeviceIdProvider below.
            deviceInfo.apiVersion = ServiceProvider.get(AppInfoService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(AppInfoService.class).getApiVersionCode();
            deviceInfo.sdkType = 1;

            // This Context feeds every context-taking helper below: app version, network type,
            // screen size, IMEI, BSSID, serial number and bar heights.
            Context context = ServiceProvider.get(AppInfoService.class).getContext();
            deviceInfo.appVersion = AppUtils2.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(AppInfoService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(AppInfoService.class).getAppId();
            deviceInfo.extraData = "";
            deviceInfo.sessionId = SessionUtils.getSessionId();

            DeviceIdProvider deviceIdProvider = ComponentProvider.get(DeviceIdProvider.class);
            // The component may be absent, and deviceUniqueId then stays null.
            if (deviceIdProvider != null) {
                deviceInfo.deviceUniqueId = deviceIdProvider.getDeviceUniqueId();
            }
            // The numeric network type is sent as its decimal string, so a value of 4 becomes "4".
            deviceInfo.networkType = String.valueOf(NetUtils.getNetworkType(context));
            deviceInfo.romVersion = DeviceInfoUtils.getRomVersion();
            deviceInfo.model = DeviceInfoUtils.getModel();
            deviceInfo.brand = DeviceInfoUtils.getBrand();
            // platform is a constant 1 set here, like sdkType above; neither is detected.
            deviceInfo.platform = 1;
            deviceInfo.osVersion = DeviceInfoUtils.getOsVersion();
            deviceInfo.osType = DeviceInfoUtils.getOsType();
            deviceInfo.language = DeviceInfoUtils.getLanguage();
            deviceInfo.localeName = DeviceInfoUtils.getLocale();
            deviceInfo.isTrackingEnabled = ServiceProvider.get(AppInfoService.class).isTrackingEnabled();
            deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
            deviceInfo.screenWidth = DeviceInfoUtils.getScreenWidth(context);
            deviceInfo.screenHeight = DeviceInfoUtils.getScreenHeight(context);
            deviceInfo.imei = DeviceIdUtils.getImei(context);
            deviceInfo.oaid = DeviceIdUtils.getOaid();
            deviceInfo.bssid = DeviceIdUtils.getBssid(context);
            deviceInfo.serialNumber = DeviceIdUtils.getSerialNumber(context);
            deviceInfo.statusBarHeight = ViewUtils.getStatusBarHeight(context);
            // A fixed 50dp converted to pixels for this device, for example about 150 px at
            // density 3.0.
            deviceInfo.titleBarHeight = ViewUtils.dip2px(context, 50.0F);
            return deviceInfo;
        }
    }
}
