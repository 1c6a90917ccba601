/*
 * Reads and writes the single boolean switch of an AdInfo.FullScreenVideoInfo through a
 * JSONObject, using public methods that cast the model and private static helpers that do the
 * work.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.FullScreenVideoInfo) model, json);
    }

    private static void parseFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // optBoolean leaves the switch false when the key is absent.
        fullScreenVideoInfo.fullScreenEndCardSwitch = object.optBoolean(StringDecoder.decode(new byte[]{}, 59));
    }

    private static JSONObject writeFields(AdInfo.FullScreenVideoInfo object, JSONObject json) {
        // A null target gets a new JSONObject, and a non-null one is filled in place and returned.
        if (null == json) {
            json = new JSONObject();
        }
        // A false switch is left out of the output, so reading that output back gives false again.
        if (object.fullScreenEndCardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 78), object.fullScreenEndCardSwitch);
        }
        return json;
    }
}
