/*
 * Reads and writes the two shake settings of AdInfo.NativeAdShakeInfo, an int acceleration and an
 * enable flag, taking 0 and false as the defaults for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.NativeAdShakeInfo) model, json);
    }

    private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value leaves acceleration at 0 rather than throwing, just as
        // optBoolean below falls back to false.
        nativeAdShakeInfo.acceleration = json.optInt(StringDecryptor.decode(new byte[]{}, 104));
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecryptor.decode(new byte[]{}, 10));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An acceleration of 0 is omitted, so in the output an explicit 0 can't be told apart from
        // an unset value.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 100), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 19), nativeAdShakeInfo.enableShake);
        }
        return json;
    }
}
