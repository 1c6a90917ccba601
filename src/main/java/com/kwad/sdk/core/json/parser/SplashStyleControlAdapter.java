/*
 * Maps the three boolean disable switches of StatusInfo.SplashStyleControl to and from a
 * JSONObject. Reading takes each flag with optBoolean, and writing adds a flag through
 * JsonUtils.putValue only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link StatusInfo.SplashStyleControl} as JSON.
 */
public final class SplashStyleControlAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSplashStyleControl((StatusInfo.SplashStyleControl) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toSplashStyleControlJson((StatusInfo.SplashStyleControl) model, json);
    }
    private static void parseSplashStyleControl(StatusInfo.SplashStyleControl control, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for a missing entry or for one that cannot be read as a
        // boolean, and it also accepts the strings "true" and "false" in any letter case.
        control.disableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 136));
        control.disableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 4));
        control.disableSlide = json.optBoolean(LegacyStringDecoder.decode(new byte[]{}, 76));
    }
    private static JSONObject toSplashStyleControlJson(StatusInfo.SplashStyleControl control, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            // Since only true is written, a control whose flags are all false adds nothing to the
            // JSON, and optBoolean reads an absent entry as false.
            if (control.disableShake) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 11), control.disableShake);
            }
            if (control.disableRotate) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), control.disableRotate);
            }
            if (control.disableSlide) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), control.disableSlide);
            }
        }
        return json;
    }
}
