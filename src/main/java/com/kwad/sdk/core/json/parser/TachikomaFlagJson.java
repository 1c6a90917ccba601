/*
 * Maps the boolean flag of a TachikomaFlag model to and from JSON under keys decoded at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaFlag flag = (com.kwad.components.core.webview.tachikoma.model.TachikomaFlag) model;
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key or an unreadable value, and also accepts the
        // strings "true" and "false" regardless of case.
        flag.flag = json.optBoolean(StringDecoder.decode(new byte[]{}, 199));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.components.core.webview.tachikoma.model.TachikomaFlag flag = (com.kwad.components.core.webview.tachikoma.model.TachikomaFlag) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false is left out, and parsing the result gives false again, so
        // the round trip keeps the value.
        if (flag.flag) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 163), flag.flag);
        }
        return json;
    }
}
