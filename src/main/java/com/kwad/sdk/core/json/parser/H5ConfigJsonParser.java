/*
 * Maps an AdInfo.H5Config to and from a JSONObject: three int switches, a tag tip string and two
 * boolean switches. Reading does nothing for null JSON. Writing creates a new object when none is
 * supplied. On write, a field left at its default (0, null or empty, false) is omitted, so reading
 * it back through the opt defaults restores the same value. deeplinkOptimizeSwitch is the
 * exception and is written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.text.crypt.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a different JsonModel subtype is passed in.
        readFields((AdInfo.H5Config) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.H5Config) model, json);
    }

    private static void readFields(AdInfo.H5Config config, JSONObject json) {
        if (json == null) {
            return;
        }
        byte[] misTouchKeyBytes = new byte[0];
        // optInt yields 0 for an absent or non-numeric key, the same value writeFields treats as
        // unset and omits.
        config.apiMisTouch = json.optInt(StringDecryptor.decode(misTouchKeyBytes, 67));
        byte[] adTagKeyBytes = new byte[0];
        config.apiAdTag = json.optInt(StringDecryptor.decode(adTagKeyBytes, 6));
        byte[] breathLampKeyBytes = new byte[0];
        config.apiBreathLamp = json.optInt(StringDecoder.decode(breathLampKeyBytes, 122));
        byte[] tagTipKeyBytes = new byte[0];
        config.tagTip = json.optString(StringDecryptor.decode(tagTipKeyBytes, 113));
        // optString returns the text "null" for a JSON null value; this maps it back to empty so
        // tagTip never holds that literal.
        if (JSONObject.NULL.toString().equals(config.tagTip)) {
            config.tagTip = "";
        }
        byte[] middlePageKeyBytes = new byte[0];
        config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecryptor.decode(middlePageKeyBytes, 245));
        byte[] deeplinkKeyBytes = new byte[0];
        // Unlike the other boolean, this one falls back to a parsed default rather than false,
        // which is why writeFields always emits it.
        config.deeplinkOptimizeSwitch = json.optBoolean(StringDecoder.decode(deeplinkKeyBytes, 99), new Boolean(StringDecoder.decode(new byte[0], 185)).booleanValue());
    }

    private static JSONObject writeFields(AdInfo.H5Config config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int apiMisTouch = config.apiMisTouch;
        // A zero is skipped; the key is then absent and optInt reads it back as 0.
        if (apiMisTouch != 0) {
            byte[] misTouchKeyBytes = new byte[0];
            JsonUtils.putValue(json, StringDecoder.decode(misTouchKeyBytes, 73), apiMisTouch);
        }
        int apiAdTag = config.apiAdTag;
        if (apiAdTag != 0) {
            byte[] adTagKeyBytes = new byte[0];
            JsonUtils.putValue(json, StringDecoder.decode(adTagKeyBytes, 237), apiAdTag);
        }
        int apiBreathLamp = config.apiBreathLamp;
        if (apiBreathLamp != 0) {
            byte[] breathLampKeyBytes = new byte[0];
            JsonUtils.putValue(json, StringDecoder.decode(breathLampKeyBytes, 61), apiBreathLamp);
        }
        String tagTip = config.tagTip;
        // Null and empty are both omitted, and readFields turns the absent key back into an empty
        // string.
        if (tagTip != null && !tagTip.equals("")) {
            byte[] tagTipKeyBytes = new byte[0];
            JsonUtils.putValue(json, StringDecryptor.decode(tagTipKeyBytes, 59), config.tagTip);
        }
        boolean aggregateMiddlePageShowPathSwitch = config.aggregateMiddlePageShowPathSwitch;
        // Only true is written; an absent key reads back as false.
        if (aggregateMiddlePageShowPathSwitch) {
            byte[] middlePageKeyBytes = new byte[0];
            JsonUtils.putValue(json, StringDecoder.decode(middlePageKeyBytes, 230), aggregateMiddlePageShowPathSwitch);
        }
        byte[] deeplinkKeyBytes = new byte[0];
        // Written for both true and false, because an absent key would read back as the parsed
        // default instead of false.
        JsonUtils.putValue(json, StringDecryptor.decode(deeplinkKeyBytes, 72), config.deeplinkOptimizeSwitch);
        return json;
    }
}
