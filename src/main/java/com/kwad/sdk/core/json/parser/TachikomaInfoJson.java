/*
 * Reads and writes the int value of a TachikomaInfo model, using 0 both as the parse default and
 * as the marker for leaving the key out of toJson's output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaInfo info = (com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) model;
        if (json == null) {
            return;
        }
        // A null json keeps the current value; a missing key or non-numeric value sets it to 0.
        info.value = json.optInt(StringDecoder.decode(new byte[]{}, 43));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaInfo info = (com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Mutates the passed object when one is present; a value of 0 produces no key.
        if (info.value != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 122), info.value);
        }
        return json;
    }
}
