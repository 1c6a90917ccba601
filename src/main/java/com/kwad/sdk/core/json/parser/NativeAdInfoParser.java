/*
 * Handles only the nested shake-info object of AdInfo.NativeAdInfo. Its fields are delegated to
 * the NativeAdShakeInfo model on read and to JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.NativeAdInfo) model, json);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The shake info is replaced by a new instance on every parse; when the key is missing or
        // is not an object, that instance is given null to parse.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecryptor.decode(new byte[]{}, 57)));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecryptor.decode(new byte[]{}, 86), nativeAdInfo.shakeInfo);
        return json;
    }
}
