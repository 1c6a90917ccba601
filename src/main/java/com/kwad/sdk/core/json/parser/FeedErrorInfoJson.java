/*
 * Maps a FeedErrorInfo to and from JSON through the JsonParser interface, whose two public methods
 * only cast the model and hand off to private static helpers. Reading copies four long fields.
 * Writing emits only the nonzero ones, so a field left at 0 is absent from the output and reads
 * back as 0 through optLong's default.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import encoded.text.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class FeedErrorInfoJson implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedErrorInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((FeedErrorInfo)model, json);
    }

    /**
     * Leaves info untouched when json is null; otherwise every field is overwritten, and a missing
     * or non-numeric key yields 0.
     */
    private static void parseFields(FeedErrorInfo info, JSONObject json) {
        if (json == null)
            return;
        info.materialType = json.optLong(TextDecoder.decode(new byte[]{}, 81));
        info.width = json.optLong(TextDecoder.decode(new byte[]{}, 240));
        info.feedType = json.optLong(TextDecoder.decode(new byte[]{}, 32));
        info.errorType = json.optLong(TextDecoder.decode(new byte[]{}, 33));
    }

    /**
     * Writes into the caller's object when one is given, so its existing keys stay; only a null
     * argument gets a fresh JSONObject.
     */
    private static JSONObject buildJson(FeedErrorInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        if (info.materialType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 125), info.materialType);
        if (info.width != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), info.width);
        if (info.feedType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), info.feedType);
        if (info.errorType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 215), info.errorType);

        return json;
    }

}
