/*
 * Converts a RequestModel to and from JSON: request id and access token strings plus int scene and
 * page type values. The public methods cast the generic model and call private static helpers.
 * Parsing changes the model only when the JSON is non-null, and writing reuses the caller's object
 * or makes a new one, filling only non-default fields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class RequestModelParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseRequestInfo((RequestModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RequestModel) jsonModel, jSONObject);
    }

    private static void parseRequestInfo(RequestModel requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestModel.requestId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 105));
        // A JSON null may come out of optString as the text "null". Resetting it to "" keeps such
        // an id from being sent back out as that word.
        if (JSONObject.NULL.toString().equals(requestModel.requestId)) {
            requestModel.requestId = "";
        }
        requestModel.accessToken = jSONObject.optString(StringCipher.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(requestModel.accessToken)) {
            requestModel.accessToken = "";
        }
        requestModel.scene = jSONObject.optInt(StringCipher.decode(new byte[]{}, 35));
        requestModel.pageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 98));
    }

    private static JSONObject toJson(RequestModel requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String requestId = requestModel.requestId;
        // Empty and null strings are skipped here, and a scene or pageType of 0 is skipped below.
        // A model with only scene set, say to 3, therefore yields an object with one key.
        if (requestId != null && !requestId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), requestModel.requestId);
        }
        String accessToken = requestModel.accessToken;
        if (accessToken != null && !accessToken.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), requestModel.accessToken);
        }
        if (requestModel.scene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 151), requestModel.scene);
        }
        if (requestModel.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 133), requestModel.pageType);
        }
        return jSONObject;
    }
}
