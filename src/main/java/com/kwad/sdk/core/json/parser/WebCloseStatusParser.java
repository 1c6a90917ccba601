/*
 * Copies WebCloseStatus's interactSuccess flag and closeType code between the model and a
 * JSONObject for the JsonParser interface; parseJson and toJson only cast and delegate to
 * readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((WebCloseStatus) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((WebCloseStatus) jsonmodel, jsonobject);
    }

    private static void readFields(WebCloseStatus webclosestatus, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // Missing keys give false and 0, the same values writeFields leaves out, so an unset field
        // and a default value cannot be told apart after a round trip.
        webclosestatus.interactSuccess = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 234));
        webclosestatus.closeType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 106));
    }

    private static JSONObject writeFields(WebCloseStatus webclosestatus, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only a true flag is written, and false is shown by the key being absent.
        if (webclosestatus.interactSuccess) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 67), webclosestatus.interactSuccess);
        }
        if (webclosestatus.closeType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 38), webclosestatus.closeType);
        }
        return jsonobject;
    }
}
