/*
 * Serializes an SDKInitMsg's timing, status, error text and count fields to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to readFields and writeFields. Both sides treat
 * 0 and the empty string as defaults: reading fills them in for absent keys, and writing omits
 * them. The exception is initStatus, which is always written and reads back through its own
 * fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.obfuscation.StringCipher;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import runtime.strings.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((SDKInitMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((SDKInitMsg) jsonModel, json);
    }

    private static void readFields(SDKInitMsg msg, JSONObject json) {
        if (json != null) {
            // optLong returns 0 for an absent or non-numeric value, which matches the zero check
            // in writeFields.
            msg.launchIntervalTime = json.optLong(StringCipher.decode(new byte[]{}, 240));
            msg.totalDurationTime = json.optLong(StringCipher.decode(new byte[]{}, 178));
            // When the status key is absent, the fallback comes from parsing a decoded string with
            // new Integer, which throws NumberFormatException if that text is not a decimal
            // integer.
            msg.initStatus = json.optInt(StringCipher.decode(new byte[]{}, 176), new Integer(StringDecoder.decode(new byte[]{}, 96)).intValue());
            msg.errorReason = json.optString(StringCipher.decode(new byte[]{}, 160));
            // optString yields the text "null" for JSON null values
            if (JSONObject.NULL.toString().equals(msg.errorReason)) {
                msg.errorReason = "";
            }
            // These int fields default to 0 through optInt, the same value writeFields skips.
            msg.initCount = json.optInt(StringDecoder.decode(new byte[]{}, 60));
            msg.initProcess = json.optInt(StringDecoder.decode(new byte[]{}, 52));
            msg.initThread = json.optInt(StringDecoder.decode(new byte[]{}, 131));
            msg.intDynamicSDK = json.optInt(StringCipher.decode(new byte[]{}, 183));
            msg.intBuildNumber = json.optInt(StringDecoder.decode(new byte[]{}, 14));
        }
    }

    private static JSONObject writeFields(SDKInitMsg msg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long launchIntervalTime = msg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 126), launchIntervalTime);
        }
        long totalDurationTime = msg.totalDurationTime;
        if (totalDurationTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), totalDurationTime);
        }
        // initStatus has no zero check, so a status of 0 still appears in the output instead of
        // being replaced by the read fallback.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), msg.initStatus);
        String errorReason = msg.errorReason;
        // A null or empty errorReason adds no key. For instance, both an empty string and null
        // come back as an empty string after a round trip.
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 88), msg.errorReason);
        }
        int initCount = msg.initCount;
        if (initCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), initCount);
        }
        int initProcess = msg.initProcess;
        if (initProcess != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), initProcess);
        }
        int initThread = msg.initThread;
        if (initThread != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 253), initThread);
        }
        int intDynamicSDK = msg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 180), intDynamicSDK);
        }
        int intBuildNumber = msg.intBuildNumber;
        if (intBuildNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), intBuildNumber);
        }
        return json;
    }
}
