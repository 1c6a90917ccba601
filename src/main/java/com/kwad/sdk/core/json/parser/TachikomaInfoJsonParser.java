/*
 * Converts a TachikomaInfo, which holds two strings and two ints, to and from a JSONObject for the
 * JsonParser interface. parseFields reads each field with optString or optInt and turns the text
 * "null" into an empty string. toJson emits only non-empty strings and nonzero ints. Missing keys
 * leave the strings empty and the ints 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaInfo) model, json);
    }

    private static void parseFields(TachikomaInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.source = json.optString(StringDecoder.decode(new byte[]{}, 105));
        // optString renders a JSON null as the text "null", which is replaced with "" so callers
        // see a single empty form; a real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(info.source)) {
            info.source = "";
        }
        info.actionType = json.optInt(TextDecoder.decode(new byte[]{}, 235));
        info.actionCode = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        info.extra = json.optString(TextDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
    }

    private static JSONObject toJson(TachikomaInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String source = info.source;
        // Both a null and an empty source are skipped, so a parsed empty value produces no key on
        // output.
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), info.source);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 121), info.actionType);
        }
        if (info.actionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), info.actionCode);
        }
        String extra = info.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), info.extra);
        }
        return json;
    }
}
