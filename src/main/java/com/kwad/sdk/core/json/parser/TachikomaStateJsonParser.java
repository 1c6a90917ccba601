/*
 * Moves a TachikomaState2's ready flag and integer type between the model and a JSON object,
 * writing each only when it is not false or 0.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscator.strings.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protector.strings.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillState((TachikomaState2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildState((TachikomaState2) model, json);
    }

    private static void fillState(TachikomaState2 tachikomaState2, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys reset ready to false and type to 0 via optBoolean and optInt, discarding
        // any earlier values.
        tachikomaState2.ready = json.optBoolean(StringCipher.decode(new byte[]{}, 17));
        tachikomaState2.type = json.optInt(StringDecoder.decode(new byte[]{}, 219));
    }

    /**
     * When json is null a fresh object is made; otherwise keys are added to the caller's object
     * and that same instance is returned, so its existing keys survive.
     */
    private static JSONObject buildState(TachikomaState2 tachikomaState2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState2.ready) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), tachikomaState2.ready);
        }
        if (tachikomaState2.type != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 103), tachikomaState2.type);
        }
        return json;
    }
}
