/*
 * Moves the nested style-control object of StatusInfo.NativeAdRequestInfo between a model and
 * JSON, and NativeAdStyleControl parses its own flags. A null input leaves the model unchanged on
 * read, while on write a new JSONObject is created and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusInfo.NativeAdRequestInfo) model, json);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Any existing style control is discarded here, and the new one is built before it is
        // known whether its source object exists.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecryptor.decode(new byte[]{}, 137)));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 152), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }
}
