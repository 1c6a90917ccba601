/*
 * Moves the int status field of StatusHandler.StatusParams between the model and a JSONObject,
 * casting the JsonModel to that type in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decode.StringDecrypter;

import org.json.JSONObject;

public final class TachikomaConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((StatusHandler.StatusParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusHandler.StatusParams) model, json);
    }

    private static void readFields(StatusHandler.StatusParams statusParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing, null or non-numeric status reads as 0.
        statusParams.status = json.optInt(StringDecrypter.decrypt(new byte[]{}, 196));
    }

    /**
     * Returns the caller's object or, for a null json, a new one. A status of 0 adds no key, so
     * zero and absent look the same in the output.
     */
    private static JSONObject writeFields(StatusHandler.StatusParams statusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (statusParams.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), statusParams.status);
        }
        return json;
    }
}
