/*
 * Copies the load and download status of an AdStatusInfo between a JSONObject and the model, using
 * keys decoded at run time. parseJson casts the model and reads six fields with optBoolean,
 * optLong and optInt, so a missing key yields false or 0. toJson writes only the fields that are
 * true or non-zero, into the caller's object or a new one when that is null.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;

import decoding.runtime.strings.keyed.table.StringDecoder;

import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser {
    /**
     * A null json returns without touching any field.
     */
    private static void parseStatusInfo(AdStatusInfo adBasicInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        adBasicInfo.loadFromCache = json.optBoolean(ByteDecoder.decode(new byte[]{}, 210));
        adBasicInfo.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 82));
        adBasicInfo.downloadFinishTime = json.optLong(StringDecoder.decode(new byte[]{}, 93));
        adBasicInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 204));
        adBasicInfo.downloadSize = json.optLong(ByteDecoder.decode(new byte[]{}, 19));
        adBasicInfo.downloadStatus = json.optInt(ByteDecoder.decode(new byte[]{}, 74));
    }

    private static JSONObject toStatusJson(AdStatusInfo adBasicInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it differs from its default, so an all-default status
        // with a null json gives an empty object.
        if (adBasicInfo.loadFromCache) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), adBasicInfo.loadFromCache);
        }
        if (adBasicInfo.loadDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 23), adBasicInfo.loadDataTime);
        }
        if (adBasicInfo.downloadFinishTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 129), adBasicInfo.downloadFinishTime);
        }

        if (adBasicInfo.downloadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 27), adBasicInfo.downloadType);
        }
        if (adBasicInfo.downloadSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 108), adBasicInfo.downloadSize);
        }

        if (adBasicInfo.downloadStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), adBasicInfo.downloadStatus);
        }
        return json;
    }

    /**
     * object must be an AdStatusInfo, or the cast throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseStatusInfo((AdStatusInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toStatusJson((AdStatusInfo) object, json);
    }
}
