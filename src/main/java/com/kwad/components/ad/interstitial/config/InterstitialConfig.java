/*
 * Declares the interstitial ad's remote-config entries as public static items, each built from a
 * key computed at class initialization and a default value, such as 999 for timeoutMillis and 3
 * for maxConcurrentDownloads.
 */
package com.kwad.components.ad.interstitial.config;

import com.strings.runtime.StringDecryptor;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import obfuscation.runtime.strings.codec.internal.StringDecoder;

public final class InterstitialConfig {
    /**
     * The body is empty. Invoking any static method initializes the class, so this call from
     * SdkConfigHelper's initConfigList, as the annotation marks, constructs every static item
     * below.
     */
    @InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }

    /**
     * Most integer items here default to 0; showLimitPerDay, timeoutMillis and
     * maxConcurrentDownloads are the exceptions.
     */
    public static IntConfigItem maxRetryCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, 156), 0);

    public static IntConfigItem minIntervalSeconds = new IntConfigItem(StringDecoder.decode(new byte[]{}, 231), 0);

    public static IntConfigItem showLimitPerDay = new IntConfigItem(StringDecoder.decode(new byte[]{}, 99), 1);

    public static IntConfigItem cacheSizeLimit = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, 105), 0);

    public static IntConfigItem timeoutMillis = new IntConfigItem(StringDecoder.decode(new byte[]{}, 34), 999);

    public static IntConfigItem preloadCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, 58), 0);

    public static BooleanConfigItem enablePreload = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, 2), false);

    public static IntConfigItem retryDelay = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, 17), 0);

    public static IntConfigItem maxConcurrentDownloads = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, 31), 3);

    // Whether a click anywhere on the interstitial counts as an ad click: no item here carries it; off.
    public static boolean isScreenClickEnabled() {
        return false;
    }
}
