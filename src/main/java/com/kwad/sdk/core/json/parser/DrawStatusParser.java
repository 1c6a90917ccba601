/*
 * Copies the two fields of a DrawViewStatus to and from a JSONObject. parseJson and toJson only
 * cast the model and delegate to readFields or writeFields. Every key name comes from a decode
 * call, and the read and write sides make their own calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class DrawStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((DrawViewStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((DrawViewStatus) jsonModel, json);
    }

    /**
     * A null object returns at once and leaves the model unchanged; missing keys read as 0 for
     * status and false for isShown.
     */
    private static void readFields(DrawViewStatus drawViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        drawViewStatus.status = json.optInt(StringCipher.decode(new byte[]{}, 242));
        drawViewStatus.isShown = json.optBoolean(StringDecoder.decode(new byte[]{}, 185));
    }

    private static JSONObject writeFields(DrawViewStatus drawViewStatus, JSONObject json) {
        JSONObject result;
        // Fills the caller's object when one is given, otherwise a new one, and returns that same
        // object.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Default values are left out, so status 0 with isShown false produces no keys at all.
        if (drawViewStatus.status != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 143), drawViewStatus.status);
        }
        if (drawViewStatus.isShown) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 68), drawViewStatus.isShown);
        }
        return result;
    }
}
