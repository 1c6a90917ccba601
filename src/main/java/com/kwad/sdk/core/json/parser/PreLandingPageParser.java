/*
 * Converts the preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo to and from a
 * JSONObject, casting the JsonModel to that type in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decode.StringDecrypter;

import org.json.JSONObject;

public final class PreLandingPageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value does not become 0. It falls back to a decoded string
        // parsed by new Integer, which throws NumberFormatException if that text is not a number.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(StringDecrypter.decrypt(new byte[]{}, 30), new Integer(StringDecoder.decode(new byte[]{65}, 238)).intValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written with no zero check, so the key is present whatever the value, unlike the other
        // parsers' int fields.
        JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 100), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
