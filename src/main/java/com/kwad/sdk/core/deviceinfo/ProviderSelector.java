/*
 * Hands out one of two providers held in static fields, each created on first request and then
 * reused. getProvider applies the enabled flag to the chosen instance and logs both the request
 * and the result. Because the instances are shared, the flag set by the latest call holds for
 * every caller that holds the same instance.
 */
package com.kwad.sdk.core.deviceinfo;

import com.kwad.sdk.core.log.LogManager;
import com.stringguard.runtime.TextDecoder;

import obfuscation.strings.runtime.codec.impl.StringDecoder;

public final class ProviderSelector {
    private static InfoProvider collectorInstance;
    private static InfoProvider stubInstance;

    public static InfoProvider getProvider(boolean useCollector, boolean enabled) {
        LogManager.d(TextDecoder.decode(new byte[]{}, 142), new StringBuilder(StringDecoder.decode(new byte[]{}, 247)).append(useCollector).append(TextDecoder.decode(new byte[]{}, 69)).append(enabled).toString());
        InfoProvider infoProvider = useCollector ? getCollectorInstance() : getStubInstance();
        // Sets the flag on the shared instance, so earlier holders of it see the new value too.
        infoProvider.setEnabled(enabled);
        LogManager.d(TextDecoder.decode(new byte[]{}, 134), new StringBuilder(TextDecoder.decode(new byte[]{}, 230)).append(infoProvider).toString());
        return infoProvider;
    }

    private static InfoProvider getCollectorInstance() {
        if (collectorInstance == null) {
            collectorInstance = new DeviceInfoCollector();
        }
        return collectorInstance;
    }

    private static InfoProvider getStubInstance() {
        if (stubInstance == null) {
            stubInstance = new PackageInfoProvider();
        }
        return stubInstance;
    }
}
