// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AppInfoHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public static class AppInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String sdkVersion;
        public int sdkVersionCode;
        public String engineVersion;
        public int engineVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String packageName;
        public String deviceId;
        public String model;
        public String osVersion;
        public int osApiLevel;
        public String language;
        public int networkType;
        public String locale;
        public String userAgent;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;
        public String pkgName;
        public String version;
        public int versionCode;
        public long packageSize;
        public String md5;
        public String url;
        public String icon;
        public String extraInfo;
    }
}
