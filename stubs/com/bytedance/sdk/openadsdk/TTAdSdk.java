// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }
}
