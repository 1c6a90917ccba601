/*
 * Declares three integer config items, each a decoded key with a default of 0, 5 and 0. The empty
 * init is marked as invoked by SdkConfigHelper's initConfigList, and calling it forces this class
 * to load, which creates the static items.
 */
package com.kwad.components.ad.fullscreen.config;

import com.strings.codec.ByteStringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.IntConfigItem;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

public final class FullscreenConfig {
    public static IntConfigItem frequencyEnabled = new IntConfigItem(ByteStringDecoder.decode(new byte[]{}, 159), 0);
    public static IntConfigItem maxShowCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 51), 5);

    public static IntConfigItem intervalEnabled = new IntConfigItem(ByteStringDecoder.decode(new byte[]{}, 239), 0);



    @InvokeBy(
            invokerClass = SdkConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
