/*
 * Converts a CommercialInfo model to and from JSON: parseJson fills status, url, tag, message,
 * extra, code and subCode, and toJson writes back only the fields that differ from their defaults.
 * Each key comes from a separate runtime decode call in each method. Both methods begin by casting
 * the model, which throws ClassCastException for any other JsonModel type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.StringCipher;

import protect.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.commercial.model.CommercialInfo info = (com.kwad.sdk.commercial.model.CommercialInfo) model;
        if (json == null) {
            return;
        }
        // Integer fields fall back to 0 when absent or non-numeric; string fields that read as
        // JSON null are reset to "" below.
        info.status = json.optInt(StringDecoder.decode(new byte[]{}, 21));
        info.url = json.optString(StringCipher.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.tag = json.optString(StringCipher.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(info.tag)) {
            info.tag = "";
        }
        info.message = json.optString(StringCipher.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(info.message)) {
            info.message = "";
        }
        info.extra = json.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
        info.code = json.optInt(StringCipher.decode(new byte[]{}, 212));
        info.subCode = json.optInt(StringDecoder.decode(new byte[]{}, 81));
    }

    /**
     * Mutates and returns the given object when one is passed; a status, code or subCode of 0 and
     * a null or empty string are not written.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.commercial.model.CommercialInfo info = (com.kwad.sdk.commercial.model.CommercialInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), info.status);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), info.url);
        }
        if (info.tag != null && !info.tag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), info.tag);
        }
        if (info.message != null && !info.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), info.message);
        }
        if (info.extra != null && !info.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), info.extra);
        }
        // For example, code 0 with subCode 3 puts only the subCode key, so a reader of this output
        // can't tell an explicit 0 from a missing field.
        if (info.code != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 228), info.code);
        }
        if (info.subCode != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 233), info.subCode);
        }
        return json;
    }
}
