/*
 * Maps a TKStatusResult's status text, error code, error reason and result type to and from a
 * JSONObject. The two overrides cast the model and pass it to readFields or writeFields.
 * writeFields leaves out each field still at its default, so the output holds only the fields that
 * were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TKStatusResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.obfuscation.cipher.StringCipher;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class ErrorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TKStatusResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TKStatusResult) jsonModel, json);
    }

    /**
     * Returns without change on a null object; absent keys give 0 for the two ints and an empty
     * string for the two texts.
     */
    private static void readFields(TKStatusResult statusResult, JSONObject json) {
        if (json == null) {
            return;
        }
        statusResult.status = json.optString(StringDecoder.decode(new byte[]{}, 229));
        // optString turns a JSON null into the text "null", which is swapped for an empty string
        // here; a literal "null" string is emptied the same way.
        if (JSONObject.NULL.toString().equals(statusResult.status)) {
            statusResult.status = "";
        }
        statusResult.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 118));
        statusResult.errorReason = json.optString(StringCipher.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(statusResult.errorReason)) {
            statusResult.errorReason = "";
        }
        statusResult.resultType = json.optInt(StringDecoder.decode(new byte[]{}, 215));
    }

    private static JSONObject writeFields(TKStatusResult statusResult, JSONObject json) {
        JSONObject result;
        // Reuses the supplied object so the fields are added to it, otherwise starts a new one;
        // either one is returned.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String status = statusResult.status;
        // A null or empty status is not written, the same state that an absent key reads back as;
        // errorReason below follows the same rule.
        if (status != null && !status.equals("")) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 189), statusResult.status);
        }
        // An errorCode of 0 is skipped, so a result with no error code adds no key for it.
        if (statusResult.errorCode != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 166), statusResult.errorCode);
        }
        String errorReason = statusResult.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 231), statusResult.errorReason);
        }
        if (statusResult.resultType != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 106), statusResult.resultType);
        }
        return result;
    }
}
