/*
 * Converts a DailyCount record, holding a last show time and a show count, between its fields and
 * a JSONObject. Both interface methods cast the generic model, throwing ClassCastException for
 * another type, and hand it to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.ad.interstitial.counter.DailyCount) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.ad.interstitial.counter.DailyCount) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.counter.DailyCount dailyCount, JSONObject json) {
        if (json == null) {
            return;
        }

        // Each read overwrites the field; a missing key resets it to 0 rather than keeping the
        // earlier value.
        dailyCount.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{},
                0x77));

        dailyCount.showCount = json.optInt(StringDecoder.decode(new byte[]{},
                0x78));
    }

    private static JSONObject writeFields(com.kwad.components.ad.interstitial.counter.DailyCount dailyCount, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero is treated as unset and not written, matching the 0 that optLong and optInt return
        // for absent keys.
        if (dailyCount.lastShowTime != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0x2f),
                    dailyCount.lastShowTime);
        }

        if (dailyCount.showCount != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 0x21),
                    dailyCount.showCount);
        }

        return json;
    }
}
