/*
 * Maps the two string fields of VideoInfo to and from a JSONObject for the JsonParser interface.
 * parseJson and toJson only cast the model and delegate to readFields and writeFields. On read,
 * missing keys and JSON null become empty strings. On write, empty or null fields are left out, so
 * an all-empty VideoInfo adds no keys to the object.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser3 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((com.kwad.components.core.video.model.VideoInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((com.kwad.components.core.video.model.VideoInfo) jsonmodel, jsonobject);
    }

    private static void readFields(com.kwad.components.core.video.model.VideoInfo videoinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optString returns "" for a missing key, so firstValue is never null after this line, and
        // the check below also maps the "null" text to "".
        videoinfo.firstValue = jsonobject.optString(util.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(videoinfo.firstValue)) {
            videoinfo.firstValue = "";
        }
        videoinfo.secondValue = jsonobject.optString(util.decode(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(videoinfo.secondValue)) {
            videoinfo.secondValue = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.video.model.VideoInfo videoinfo, JSONObject jsonobject) {
        // Keys are only added and never removed, so entries already in a passed-in object stay in
        // place.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (videoinfo.firstValue != null && !videoinfo.firstValue.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 87), videoinfo.firstValue);
        }
        if (videoinfo.secondValue != null && !videoinfo.secondValue.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 51), videoinfo.secondValue);
        }
        return jsonobject;
    }
}
