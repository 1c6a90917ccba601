/*
 * Copies the six fields of an AdPosInfo to and from a JSONObject. parseJson and toJson cast the
 * JsonModel to AdPosInfo, so any other model type throws ClassCastException, and then hand off to
 * readFields or writeFields. Reading overwrites every field and uses org.json defaults when a key
 * is missing or unusable. Writing skips zero or false values for four fields but always emits
 * expireMillis and retryCount.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decode.StringDecrypter;

import org.json.JSONObject;

public final class AdPosInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdPosInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdPosInfo) model, json);
    }

    /**
     * A null json leaves the model untouched, so its earlier field values survive the call.
     */
    private static void readFields(AdPosInfo posInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        posInfo.posId = json.optLong(StringDecoder.decode(new byte[]{}, 199));
        posInfo.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 135));
        posInfo.preload = json.optBoolean(StringDecrypter.decrypt(new byte[]{}, 97));
        // Unlike posId, a missing or non-numeric expireMillis does not become 0. It falls back to
        // a decoded string parsed by new Long, and that constructor throws NumberFormatException
        // if the text is not a number.
        posInfo.expireMillis = json.optLong(StringDecoder.decode(new byte[]{}, 126), new Long(StringDecrypter.decrypt(new byte[]{}, 94)).longValue());
        posInfo.adCount = json.optInt(StringDecoder.decode(new byte[]{}, 71));
        // retryCount likewise gets a parsed Integer fallback instead of optInt's usual 0.
        posInfo.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 172), new Integer(StringDecoder.decode(new byte[]{}, 14)).intValue());
    }

    /**
     * When json is null, a new object is created and returned; otherwise the caller's object is
     * filled and returned.
     */
    private static JSONObject writeFields(AdPosInfo posInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (posInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 35), posInfo.posId);
        }
        if (posInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 65), posInfo.adStyle);
        }
        if (posInfo.preload) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 2), posInfo.preload);
        }
        // There is no zero check here, so this key is present even when expireMillis is 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), posInfo.expireMillis);
        if (posInfo.adCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), posInfo.adCount);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), posInfo.retryCount);
        return json;
    }
}
