// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.ApkInfoHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class ApkInfoHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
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
