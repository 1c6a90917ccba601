/*
 * Maps an AnrReason to and from a JSONObject with three string fields: the tag, the short message
 * and the long message. parseJson fills the model from JSON. toJson writes back only the fields
 * that are not empty. Both entry points cast the model and delegate to static helpers, so the
 * parser keeps no state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser {

    /**
     * A null object leaves the model untouched, and absent keys give empty strings through
     * optString.
     */
    private static void fromJson(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(ByteStringDecoder.decode(new byte[]{}, 218));
        // optString turns a JSON null into the text "null", so that text is reset to empty; a real
        // string "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(ByteStringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AnrReason) jsonModel, json);
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns it.
     * Null or empty fields are skipped, so they read back as empty strings.
     */
    private static JSONObject toJson(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(anrReason.mTag == null || anrReason.mTag.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 193), anrReason.mTag);
        }
        if (!(anrReason.mShortMsg == null || anrReason.mShortMsg.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 205), anrReason.mShortMsg);
        }
        if (!(anrReason.mLongMsg == null || anrReason.mLongMsg.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 63), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AnrReason) jsonModel, json);
    }
}
