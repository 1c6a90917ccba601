/*
 * Converts the shake, rotate and live-display settings of NativeAdExtraDataImpl to and from JSON:
 * two flags and two int codes. Reading takes org.json defaults (false and 0) for missing or
 * unreadable keys. Writing emits a field only when it differs from that default, so a model with
 * every setting at its default adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NativeAdExtraDataImpl) model, json);
    }

    private static void parseFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecryptor.decode(new byte[]{}, 241));
        nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 172));
        // optInt also accepts numeric strings and truncates fractions, so "2" and 2.7 both read as
        // 2.
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecryptor.decode(new byte[]{}, 73));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecryptor.decode(new byte[]{}, 85));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 20), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), nativeAdExtraDataImpl.enableRotate);
        }
        // Zero is treated as unset for both int codes, so a real value of 0 is never written.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 107), nativeAdExtraDataImpl.showLiveStyle);
        }
        return json;
    }
}
