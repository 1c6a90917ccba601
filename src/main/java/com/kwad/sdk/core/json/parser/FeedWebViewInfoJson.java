/*
 * Converts a FeedWebViewInfo holding three text fields, a long duration and an int type to and
 * from JSON. The public JsonParser methods cast the model and pass it to static helpers, so any
 * other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import encoded.text.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoJson implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedWebViewInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((FeedWebViewInfo)model, json);
    }

    private static void parseFields(FeedWebViewInfo info, JSONObject json) {
        if (json == null)
            return;
        // Each string read is normalised: an absent key gives an empty string from optString, and
        // the text null, which is what a JSON null becomes, is also replaced with an empty string.
        info.event = json.optString(TextDecoder.decode(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(info.event))
            info.event = "";
        info.url = json.optString(TextDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(info.url))
            info.url = "";
        info.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(info.sceneId))
            info.sceneId = "";
        // optLong and optInt give 0 for absent or non-numeric keys.
        info.durationMs = json.optLong(StringDecoder.decode(new byte[]{}, 205));
        info.timeType = json.optInt(TextDecoder.decode(new byte[]{}, 34));
    }

    private static JSONObject buildJson(FeedWebViewInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        // Empty and null strings are omitted, as are zero numbers below, so a freshly parsed empty
        // record adds no keys to the output.
        if (info.event != null && !info.event.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 203), info.event);
        if (info.url != null && !info.url.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), info.url);
        if (info.sceneId != null && !info.sceneId.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), info.sceneId);
        if (info.durationMs != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), info.durationMs);
        if (info.timeType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 76), info.timeType);

        return json;
    }

}
