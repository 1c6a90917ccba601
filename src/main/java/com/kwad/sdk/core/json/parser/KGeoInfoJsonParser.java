/*
 * Converts a KGeoInfo between its fields and a JSONObject, with latitude and longitude as doubles
 * and range and rate as ints. parseJson feeds fromJson and the public toJson feeds the private
 * writer, each after casting the model. Reading accepts whatever the keys hold, while writing
 * drops every field that is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((KGeoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((KGeoInfo) jsonModel, jSONObject);
    }

    private static void fromJson(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Missing coordinates read as NaN from optDouble, while a missing range or rate reads
            // as 0 from optInt.
            kGeoInfo.latitude = jSONObject.optDouble(AltStringDecoder.decode(new byte[0], 221));
            kGeoInfo.longitude = jSONObject.optDouble(AltStringDecoder.decode(new byte[0], 92));
            kGeoInfo.range = jSONObject.optInt(StringDecoder.decode(new byte[0], 243));
            kGeoInfo.rate = jSONObject.optInt(StringDecoder.decode(new byte[0], 99));
        }
    }

    private static JSONObject toJson(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        // A null target gets a new JSONObject; a supplied one is filled in place and returned.
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // Each field is written only when non-zero: latitude 0.0, longitude 0.0, range 0 and rate
        // 5 produce an object holding only the rate entry, and a coordinate exactly at 0.0 is
        // omitted as well.
        if (kGeoInfo.latitude != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 103), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[0], 248), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 51), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 64), kGeoInfo.rate);
        }
        return jSONObject;
    }
}
