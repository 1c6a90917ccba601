// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.ApkInfoHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class ApkInfoHandler {
    public static class ApkDownloadInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int size;
        public String md5;
        public String url;
        public String appDesc;
        public String icon;
        public String appLabel;
        public String appId;
        public String deeplink;
        public boolean autoInstall;
        public boolean showDialog;
        public boolean needConfirm;
    }
}
