/*
 * Copies the four corner values of a KSAdJSCornerModel between the model's double fields and a
 * JSONObject. Reading goes from parseJson into fromJson, and writing goes from the public toJson
 * into the private one. Both entry points cast the generic JsonModel, so another model type throws
 * ClassCastException. Each key comes from its own StringDecoder.decode or AltStringDecoder.decode
 * call, made separately for reading and for writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class CornerModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((KSAdJSCornerModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((KSAdJSCornerModel) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves the model unchanged, so the caller keeps any values it already
     * held.
     */
    private static void fromJson(KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optDouble returns NaN, not 0, when a key is missing or not a number, so an absent
            // corner becomes NaN here.
            kSAdJSCornerModel.topLeft = jSONObject.optDouble(AltStringDecoder.decode(new byte[0], 51));
            kSAdJSCornerModel.topRight = jSONObject.optDouble(StringDecoder.decode(new byte[0], 174));
            kSAdJSCornerModel.bottomRight = jSONObject.optDouble(AltStringDecoder.decode(new byte[0], 221));
            kSAdJSCornerModel.bottomLeft = jSONObject.optDouble(StringDecoder.decode(new byte[0], 254));
        }
    }

    private static JSONObject toJson(KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        // With no target object a fresh one is created; otherwise the fields are added into the
        // caller's object and that same instance is returned.
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // Only non-zero corners are written; for example topLeft 8.0 with the other three at 0.0
        // gives an object with a single entry.
        if (kSAdJSCornerModel.topLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 203), kSAdJSCornerModel.topLeft);
        }
        if (kSAdJSCornerModel.topRight != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 196), kSAdJSCornerModel.topRight);
        }
        if (kSAdJSCornerModel.bottomRight != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 167), kSAdJSCornerModel.bottomRight);
        }
        if (kSAdJSCornerModel.bottomLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 186), kSAdJSCornerModel.bottomLeft);
        }
        return jSONObject;
    }
}
