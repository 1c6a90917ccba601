/*
 * Reads and writes the two int range bounds of a FeedSlideConf through the JsonParser interface,
 * copying each bound as is.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;

import encoded.text.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfJson implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedSlideConf)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((FeedSlideConf)model, json);
    }

    private static void parseFields(FeedSlideConf conf, JSONObject json) {
        if (json == null)
            return;
        // Both bounds come from optInt, so a missing or non-numeric key gives 0, and the two
        // values are stored independently of each other.
        conf.maxRange = json.optInt(TextDecoder.decode(new byte[]{}, 144));
        conf.minRange = json.optInt(StringDecoder.decode(new byte[]{}, 22));
    }

    private static JSONObject buildJson(FeedSlideConf conf, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        // A bound of 0 is left out, which round-trips because reading a missing key gives 0 again.
        if (conf.maxRange != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 149), conf.maxRange);
        if (conf.minRange != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), conf.minRange);

        return json;
    }

}
