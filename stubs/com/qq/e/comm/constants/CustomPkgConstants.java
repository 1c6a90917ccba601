/* Stand-in for the Tencent GDT (YLH) ad SDK, package constants: written from the app's calls; it loads no ad. */
package com.qq.e.comm.constants;

/** Names of the SDK's own components and of the asset plugin key; the stand-in ships none. */
public class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getADActivityName() {
        return "";
    }

    public static String getPortraitADActivityName() {
        return "";
    }

    public static String getLandscapeADActivityName() {
        return "";
    }

    public static String getDownLoadServiceName() {
        return "";
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}
