/*
 * Copies the splash-screen settings of an AdInfo.AdSplashInfo between a JSONObject and the model,
 * with every key produced at run time by StringDecoder or ByteDecoder. parseJson and toJson cast
 * the generic JsonModel to AdSplashInfo and hand off to the two private static helpers. Reading
 * uses optional lookups, so a missing key leaves 0, false, an empty string or a decoded fallback.
 * Writing skips several fields when they are zero, false or empty, so those keys are absent from
 * the output. The nested cut rule is read by its own parseJson and written through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import decoding.runtime.strings.keyed.table.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoJsonParser implements JsonParser {
    /**
     * A null json returns at once, so every field keeps its current value and cutRuleInfo is not
     * replaced.
     */
    private static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        adSplashInfo.logoPosition = json.optInt(StringDecoder.decode(new byte[]{}, 47), new Integer(StringDecoder.decode(new byte[]{}, 22)).intValue());
        adSplashInfo.mute = json.optInt(StringDecoder.decode(new byte[]{}, 56), new Integer(StringDecoder.decode(new byte[]{}, 95)).intValue());
        adSplashInfo.skipType = json.optInt(ByteDecoder.decode(new byte[]{}, 30));
        adSplashInfo.skipTips = json.optString(StringDecoder.decode(new byte[]{}, 253));
        // optString turns a JSON null value into the text "null", so comparing with
        // JSONObject.NULL.toString() maps it to "", the same result as a missing key.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(ByteDecoder.decode(new byte[]{}, 199), new Integer(StringDecoder.decode(new byte[]{}, 154)).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 60), new Integer(ByteDecoder.decode(new byte[]{}, 131)).intValue());
        adSplashInfo.countdownShow = json.optInt(ByteDecoder.decode(new byte[]{}, 33));
        adSplashInfo.fullScreenClickSwitch = json.optInt(ByteDecoder.decode(new byte[]{}, 253));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decode(new byte[]{}, 178));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(ByteDecoder.decode(new byte[]{}, 220), new Integer(ByteDecoder.decode(new byte[]{}, 220)).intValue());
        adSplashInfo.skipSecond = json.optInt(ByteDecoder.decode(new byte[]{}, 185));
        // optBoolean gives false when the key is missing, and optDouble on the next line gives NaN
        // rather than 0.
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 236));
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecoder.decode(new byte[]{}, 40));
        // A fresh CutRuleInfo replaces any earlier one on every non-null parse; optJSONObject
        // passes null to its parseJson when the key is missing or not an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(ByteDecoder.decode(new byte[]{}, 195)));
    }

    /**
     * When json is null a new object is built; otherwise the keys are added to the caller's object
     * and that same object is returned.
     */
    private static JSONObject toSplashJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // logoPosition, mute, the two display-second fields and splashShowClickButtonSwitch are
        // always written, even when 0.
        com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 105), adSplashInfo.logoPosition);
        com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 231), adSplashInfo.mute);
        // A zero value is left out, so the key is absent rather than holding 0.
        if (adSplashInfo.skipType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 179), adSplashInfo.skipType);
        }

        // Null and empty strings are both left out, which mirrors the parse step turning a JSON
        // null into "".
        if (adSplashInfo.skipTips != null && !adSplashInfo.skipTips.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 98), adSplashInfo.skipTips);
        }
        if (adSplashInfo.speakerMuteIconUrl != null && !adSplashInfo.speakerMuteIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 64), adSplashInfo.speakerMuteIconUrl);
        }

        if (adSplashInfo.speakerIconUrl != null && !adSplashInfo.speakerIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), adSplashInfo.speakerIconUrl);
        }

        com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 63), adSplashInfo.imageDisplaySecond);
        com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 34), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), adSplashInfo.countdownShow);
        }

        if (adSplashInfo.fullScreenClickSwitch != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), adSplashInfo.fullScreenClickSwitch);
        }

        if (adSplashInfo.skipButtonPosition != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), adSplashInfo.skipButtonPosition);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), adSplashInfo.skipSecond);
        }

        // Only true is written; false leaves the key absent.
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 37), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        if (adSplashInfo.impressionLimitSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 253), adSplashInfo.impressionLimitSize);
        }

        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 49), adSplashInfo.cutRuleInfo);
        return json;
    }

    /**
     * object must be an AdInfo.AdSplashInfo, or the cast throws ClassCastException; toJson below
     * has the same requirement.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseSplashInfo((AdInfo.AdSplashInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toSplashJson((AdInfo.AdSplashInfo) object, json);
    }
}
