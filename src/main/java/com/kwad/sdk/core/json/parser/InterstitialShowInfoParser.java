/*
 * Persists a DailyShowCounter, a last show time plus per-day show and dismiss counts, as a
 * JSONObject and restores it. parseJson casts the model and fills all three fields, reading 0 for
 * any missing key, and ignores a null object. toJson casts and writes the non-zero fields into the
 * given object, creating one when passed null, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InterstitialShowInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.ad.interstitial.counter.DailyShowCounter) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.ad.interstitial.counter.DailyShowCounter) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.counter.DailyShowCounter dailyShowCounter,
                                    JSONObject json) {
        if (json == null) {
            return;
        }

        // When the object is non-null all three fields are overwritten, so counts from a previous
        // parse do not survive a missing key.
        dailyShowCounter.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{},
                0x1b));

        dailyShowCounter.dayShowCount = json.optInt(StringLookup.decode(new byte[]{},
                0x2e));

        dailyShowCounter.dayDismissCount = json.optInt(StringDecoder.decode(new byte[]{},
                0xcb));
    }

    private static JSONObject writeFields(com.kwad.components.ad.interstitial.counter.DailyShowCounter dailyShowCounter,
                                          JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Each of the three fields is checked on its own; for example a counter with dayShowCount
        // 3 and the other fields 0 produces an object with a single key.
        if (dailyShowCounter.lastShowTime != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0x9),
                    dailyShowCounter.lastShowTime);
        }

        if (dailyShowCounter.dayShowCount != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0x2d),
                    dailyShowCounter.dayShowCount);
        }

        if (dailyShowCounter.dayDismissCount != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 0xb5),
                    dailyShowCounter.dayDismissCount);
        }

        return json;
    }
}
