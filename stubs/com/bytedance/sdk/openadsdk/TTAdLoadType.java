// Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
