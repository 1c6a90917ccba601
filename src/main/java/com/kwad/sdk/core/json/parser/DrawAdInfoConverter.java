/*
 * Maps the single forcedWatch flag of a draw-style ad's play details between JSON and the model.
 * Reading treats a missing key as false. Writing adds the key only when the flag is true, so a
 * false flag leaves the output object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoConverter implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel,
                                final JSONObject jsonObject) {
        parseDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel,
                                   final JSONObject jsonObject) {
        return toDrawAdInfoJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    private static void parseDrawAdInfo(final AdStyleInfo.PlayDetailInfo.DrawAdInfo target,
                                        final JSONObject jsonObject) {
        // A null source leaves forcedWatch untouched.
        if (jsonObject == null) {
            return;
        }
        target.forcedWatch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 63));
    }

    private static JSONObject toDrawAdInfoJson(final AdStyleInfo.PlayDetailInfo.DrawAdInfo target,
                                               JSONObject jsonObject) {
        // A new object is made only when none is passed in, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (target.forcedWatch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), target.forcedWatch);
        }
        return jsonObject;
    }
}
