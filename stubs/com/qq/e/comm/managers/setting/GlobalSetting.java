/* Stand-in for the Tencent GDT (YLH) ad SDK, global settings: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

/** Privacy switches handed to the SDK. */
public class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
