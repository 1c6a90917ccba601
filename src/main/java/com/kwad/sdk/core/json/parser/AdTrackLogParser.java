/*
 * Maps an AdTrackLog model to and from a JSONObject, one field at a time. parseJson casts the
 * model and copies each key's value into the matching field, and turns the text "null" into "" for
 * the three string fields. toJson writes each field back under its key and leaves out any field
 * that holds 0, null or "". A missing key reads as 0 or "", and those values are never written, so
 * sparse JSON stays sparse when it is written back. Each key is fetched from a decode call at the
 * moment it is used, not from a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * 日志记录字段
 */
public final class AdTrackLogParser implements JsonParser {
    /**
     * Throws ClassCastException if the model is not an AdTrackLog; a null json leaves the model
     * unchanged.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdTrackLog) model, json);
    }

    /**
     * Same cast rule; returns the caller's json with the fields added, or a new object when json
     * is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdTrackLog) model, json);
    }

    /**
     * Every field is assigned in a fixed order, so a key absent from json overwrites an earlier
     * value with "" or 0 instead of keeping it.
     */
    private static void readFields(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString turns a JSON null into the text "null", so the check below maps that text, and
        // a real "null" string, back to "".
        adTrackLog.templateId = json.optString(StringCipher.decode(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number; for
        // example "abc" reads as 0, and 2.9 is truncated to 2.
        adTrackLog.preLandingPageSwitch = json.optInt(StringCipher.decode(new byte[]{}, 180));
        adTrackLog.preLandingPageShowType = json.optInt(StringDecoder.decode(new byte[]{}, 59));
        adTrackLog.adLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 144));
        adTrackLog.adTkLiveSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 152));
        adTrackLog.adLiveComponentReady = json.optInt(StringDecoder.decode(new byte[]{}, 178));
        adTrackLog.serverCheckSwitch = json.optInt(StringCipher.decode(new byte[]{}, 190));
        adTrackLog.rewardAdvanceSwitch = json.optInt(StringCipher.decode(new byte[]{}, 3));
        adTrackLog.rewardSkipShowTime = json.optInt(StringCipher.decode(new byte[]{}, 137));
        adTrackLog.isPlugin = json.optInt(StringCipher.decode(new byte[]{}, 200));
        // apiSdkVersion gets the same "null"-to-"" mapping as the other two text fields.
        adTrackLog.apiSdkVersion = json.optString(StringCipher.decode(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 1));
        adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecoder.decode(new byte[]{}, 38));
        adTrackLog.screenOrientation = json.optInt(StringCipher.decode(new byte[]{}, 107));
    }

    /**
     * Only non-default values are written, so 0, null and "" all mean "absent" to the reader.
     */
    private static JSONObject writeFields(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped, but a templateId holding the text "null" is still written.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), adTrackLog.sceneId);
        }
        // Zero is the unset value for the int fields and is never written; the reader gets 0 back
        // from optInt anyway, so the value survives a round trip.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 229), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 61), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 60), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 175), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 135), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 194), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 40), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), adTrackLog.rewardDetailCallPositionY);
        }
        // screenOrientation is the last field; the same object that came in, or the new one, is
        // returned so callers can keep adding to it.
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 183), adTrackLog.screenOrientation);
        }
        return json;
    }
}
