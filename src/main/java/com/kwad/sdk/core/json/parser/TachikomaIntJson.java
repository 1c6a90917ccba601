/*
 * Moves the int value of a TachikomaIntValue model between the model and JSON; unlike the other
 * parsers here, toJson writes the value even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaIntJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue intValue = (com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue) model;
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric key comes from parsing a decoded string with
        // the Integer constructor, which throws NumberFormatException if that string is not a
        // decimal integer.
        intValue.value = json.optInt(StringDecoder.decode(new byte[]{}, 114), new Integer(StringDecoder.decode(new byte[]{}, 83)).intValue());
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue intValue = (com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Written unconditionally, so the output always carries this key, including a 0 value.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), intValue.value);
        return json;
    }
}
