/* Stand-in for the Tencent GDT (YLH) ad SDK, SDK status: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers.status;

/** Versions of the SDK and of its built-in plugin; the stand-in carries none. */
public class SDKStatus {
    private SDKStatus() {
    }

    public static String getSDKVersion() {
        return "";
    }

    public static int getBuildInPluginVersion() {
        return 0;
    }
}
