/*
 * Adds a static, process-wide map from ad tag to ad type on top of the reporting inherited from
 * the Baidu class.
 */
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;

/**
 * The app's ad event reporting for the Pangle loaders: the same reporting as the Baidu
 * loaders use (tjEvent, tjShowEvent), plus the ad style each network's request was made for.
 */
public class Inspent extends com.baidu.mobads.sdk.internal.Inspent {
    private static final HashMap<String, String> adStyles = new HashMap<>();

    public static void setAdStyle(String adTag, String adType) {
        // A second call with the same tag replaces the type stored earlier.
        adStyles.put(adTag, adType);
    }
}
