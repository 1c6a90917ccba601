/*
 * Serializes a DailyFrequency record, a last show time and a day count, to and from a JSONObject.
 * parseJson casts and delegates to parseFields, which does nothing for a null object; toJson casts
 * and delegates to writeFields, which starts a new object when none is given and returns the
 * object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InterstitialConfigParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.ad.interstitial.frequency.DailyFrequency) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.ad.interstitial.frequency.DailyFrequency) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.frequency.DailyFrequency dailyFrequency,
                                    JSONObject json) {
        if (json == null) {
            return;
        }

        dailyFrequency.lastShowTime = json.optLong(StringLookup.decode(new byte[]{},
                0xfb));

        // A missing or non-numeric value reads as 0, the same value that writeFields omits.
        dailyFrequency.dayCount = json.optInt(StringDecoder.decode(new byte[]{},
                0x5d));
    }

    private static JSONObject writeFields(com.kwad.components.ad.interstitial.frequency.DailyFrequency dailyFrequency,
                                          JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Each field is written only when non-zero, so a record whose values were never set yields
        // no keys.
        if (dailyFrequency.lastShowTime != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 0x4c),
                    dailyFrequency.lastShowTime);
        }

        if (dailyFrequency.dayCount != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0xa1),
                    dailyFrequency.dayCount);
        }

        return json;
    }
}
