/*
 * Converts a URLPackage (an int page and a string identity) to and from JSON. Missing keys read as
 * 0 or "", and those same defaults are left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((URLPackage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((URLPackage) jsonModel, jSONObject);
    }

    private static void parseFields(URLPackage uRLPackage, JSONObject jSONObject) {
        // A null source leaves page and identity unchanged.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric.
        uRLPackage.page = jSONObject.optInt(StringUtil.decode(new byte[]{}, 246));
        uRLPackage.identity = jSONObject.optString(StringUtil.decode(new byte[]{}, 201));
        // optString renders a JSON null as "null", so it is changed to an empty string. A literal
        // "null" identity is cleared the same way.
        if (JSONObject.NULL.toString().equals(uRLPackage.identity)) {
            uRLPackage.identity = "";
        }
    }

    private static JSONObject writeFields(URLPackage uRLPackage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = uRLPackage.page;
        // A page of 0 is treated as unset and writes no key.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringUtil.decode(new byte[]{}, 108), i);
        }
        String str = uRLPackage.identity;
        // A null or empty identity is left out, so parsing the result restores "" through
        // optString.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), uRLPackage.identity);
        }
        return jSONObject;
    }
}
