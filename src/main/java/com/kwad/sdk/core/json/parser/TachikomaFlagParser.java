/*
 * Reads and writes a TachikomaFlags model, made up of one int load state and two booleans, as
 * JSON. parseJson and toJson cast the model and delegate to readFields or writeFields. Keys come
 * from decode calls, with separate calls on the read and write sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlags;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaFlags) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaFlags) jsonModel, json);
    }

    /**
     * Null input leaves the flags unchanged; a missing key gives loadState 0 and false for enabled
     * and pageVisible.
     */
    private static void readFields(TachikomaFlags tachikomaFlags, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaFlags.loadState = json.optInt(StringDecoder.decode(new byte[]{}, 199));
        tachikomaFlags.enabled = json.optBoolean(StringCipher.decode(new byte[]{}, 11));
        tachikomaFlags.pageVisible = json.optBoolean(StringDecoder.decode(new byte[]{}, 153));
    }

    private static JSONObject writeFields(TachikomaFlags tachikomaFlags, JSONObject json) {
        JSONObject result;
        // Writes into the given object when there is one, else into a new one, and returns that
        // object.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Only non-default values are put: a loadState of 3 with both flags false yields a single
        // key.
        if (tachikomaFlags.loadState != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 18), tachikomaFlags.loadState);
        }
        if (tachikomaFlags.enabled) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 28), tachikomaFlags.enabled);
        }
        if (tachikomaFlags.pageVisible) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 32), tachikomaFlags.pageVisible);
        }
        return result;
    }
}
