/*
 * Shows the chosen cache strategy as a debug toast, gated first by isDebugEnabled and then by the
 * SDK's debug-toast setting. Because isDebugEnabled returns false, showDebugToast returns at once
 * and logCacheStrategy has no visible effect.
 */
package com.kwad.components.core.cache;

import com.stringguard.runtime.StringUtil;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.KsSdkCore;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;

/**
 * 缓存调试工具
 */
public final class CacheDebugLogger {
    private static void showDebugToast(String str) {
        if (!isDebugEnabled()) {
            return;
        }
        if (KsSdkCore.getConfig().isDebugToastEnabled()) {
            ToastUtil.show(ServiceProvider.getContext(), str);
        }
    }

    public static void logCacheStrategy(CacheConfig cacheConfig) {
        int strategy = cacheConfig.getStrategy();
        // The toast text is a fixed prefix followed by the numeric strategy code.
        showDebugToast(StringUtil.decode(new byte[]{}, 48) + strategy);
    }

    // 组件查询结果不影响返回值，始终返回 false
    public static boolean isDebugEnabled() {
        ComponentProvider.get(DevelopMangerComponents.class);
        return false;
    }
}
