/*
 * Serializes the enableShake and enableRotate flags of StatusInfo.NativeAdStyleControl. parseJson
 * and toJson only cast the model and pass it to the private static helpers, which keep no state.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusInfo.NativeAdStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusInfo.NativeAdStyleControl) model, json);
    }

    private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" and "false"
        // in any letter case.
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecryptor.decode(new byte[]{}, 184));
        nativeAdStyleControl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 231));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written; a false flag produces no key, and the reader maps an absent
        // key back to false.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 55), nativeAdStyleControl.enableRotate);
        }
        return json;
    }
}
