/*
 * Copies the event, status, URL, scene id, duration and time type of a SplashWebMonitorInfo
 * between the model and a JSONObject. The JsonParser methods cast the model and call private
 * static helpers. Strings are read with optString and numbers with optInt or optLong. On write,
 * each field is emitted only when it differs from its default of empty or zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link SplashWebMonitorInfo} as JSON.
 */
public final class SplashWebMonitorInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSplashWebMonitorInfo((SplashWebMonitorInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toSplashWebMonitorInfoJson((SplashWebMonitorInfo) model, json);
    }
    private static void parseSplashWebMonitorInfo(SplashWebMonitorInfo info, JSONObject json) {
        // Returning early keeps every existing field value when there is nothing to read.
        if (json == null) {
            return;
        }
        info.event = json.optString(StringDecoder.decode(new byte[]{}, 84));
        // optString yields "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
        }
        // optInt yields 0 when the entry is missing or not numeric, and it truncates a fractional
        // number, so 2.9 is read as 2.
        info.status = json.optInt(LegacyStringDecoder.decode(new byte[]{}, 222));
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.sceneId = json.optString(LegacyStringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
        }
        // optLong works the same way for the duration and gives 0 when the entry is absent.
        info.durationMs = json.optLong(StringDecoder.decode(new byte[]{}, 148));
        info.timeType = json.optInt(LegacyStringDecoder.decode(new byte[]{}, 163));
    }
    private static JSONObject toSplashWebMonitorInfoJson(SplashWebMonitorInfo info, JSONObject json) {
        // A caller-supplied object is filled in place and returned; a new object is created only
        // when the argument is null.
        if (json == null) {
            json = new JSONObject();
        }
        {
            if (info.event != null && !info.event.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), info.event);
            }
            // A status of 0 is not written, but negative values are, because the test checks only
            // for zero.
            if (info.status != 0) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 194), info.status);
            }
            if (info.url != null && !info.url.equals("")) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 240), info.url);
            }
            if (info.sceneId != null && !info.sceneId.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), info.sceneId);
            }
            if (info.durationMs != 0) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), info.durationMs);
            }
            if (info.timeType != 0) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), info.timeType);
            }
        }
        return json;
    }
}
