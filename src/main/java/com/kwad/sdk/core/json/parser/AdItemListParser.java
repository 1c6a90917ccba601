/*
 * Maps an EventPayload to and from a JSONObject through the JsonParser interface, with parseJson
 * and toJson only casting the generic model and handing off to two static helpers. Reading fills
 * an int field and rebuilds the params list from an array of objects, each filled by its own
 * EventParam. Writing skips a zero int and always puts the list.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdItemListParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other model type, so this parser only works
        // with EventPayload instances.
        parseFields((com.kwad.sdk.report.model.EventPayload) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.sdk.report.model.EventPayload) model, json);
    }

    private static void parseFields(com.kwad.sdk.report.model.EventPayload eventPayload, JSONObject json) {
        if (json == null) return;
        eventPayload.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 153));
        // The list is replaced before the array is looked up, so a missing or non-array key leaves
        // an empty list rather than null or the old entries.
        eventPayload.params = new ArrayList<>();
        JSONArray paramArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 155));
        if (paramArray != null) {
            for (int i = 0; i < paramArray.length(); i += 1) {
                com.kwad.sdk.report.model.EventParam eventParam = new com.kwad.sdk.report.model.EventParam();
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to parseJson unchanged.
                eventParam.parseJson(paramArray.optJSONObject(i));
                eventPayload.params.add(eventParam);
            }
        }
    }

    private static JSONObject buildJson(com.kwad.sdk.report.model.EventPayload eventPayload, JSONObject json) {
        if (json == null) json = new JSONObject();
        // optInt yields 0 for a missing key, so leaving a zero out here changes nothing on the
        // next parse.
        if (eventPayload.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 135), eventPayload.actionType);
        }
        JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 193), eventPayload.params);
        return json;
    }
}
