/*
 * A JSON-mapped model holding a last show time, which is -1 until set, and a show count starting
 * at zero, alongside a shared static date formatter.
 */
package com.kwad.components.ad.interstitial.counter;

import com.ksad.json.annotation.KsJson;

import java.text.SimpleDateFormat;

import obfuscation.runtime.strings.codec.internal.StringDecoder;

@KsJson
public class DailyCount extends com.kwad.sdk.core.response.json.JsonModel {

    public long lastShowTime = -1;
    public int showCount = 0;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 207));
}
