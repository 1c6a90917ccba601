// Stand-in for the Baidu mobads SDK (not served): the permissions the app lets the SDK use.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    /**
     * Stored only; nothing reads them, unlike the Baidu SDK.
     */
    private static boolean readDeviceId, location, storage, appList;

    public static void setPermissionReadDeviceID(boolean allow) { readDeviceId = allow; }
    public static void setPermissionLocation(boolean allow) { location = allow; }
    public static void setPermissionStorage(boolean allow) { storage = allow; }
    public static void setPermissionAppList(boolean allow) { appList = allow; }
}
