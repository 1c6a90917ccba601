/*
 * Converts a ProbeResult's classExists flag, sdkVersion and extraInfo between the object and a
 * JSONObject. parseJson and toJson cast the model to ProbeResult and delegate to readFields and
 * writeFields. A null json on read changes nothing, and on write a new object is created.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.obfuscation.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.probe.SdkVersionProbe.ProbeResult;
import com.kwad.sdk.utils.JsonUtils;

import runtime.strings.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ProbeResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ProbeResult) jsonModel, json);
    }

    private static void readFields(ProbeResult probeResult, JSONObject json) {
        if (json != null) {
            // optInt yields 0 for an absent key, the same value writeFields leaves out.
            probeResult.classExists = json.optInt(StringDecoder.decode(new byte[]{}, 129));
            probeResult.sdkVersion = json.optString(StringDecoder.decode(new byte[]{}, 1));
            // optString yields the text "null" for JSON null values
            if (JSONObject.NULL.toString().equals(probeResult.sdkVersion)) {
                probeResult.sdkVersion = "";
            }
            probeResult.extraInfo = json.optString(StringDecoder.decode(new byte[]{}, 113));
            if (JSONObject.NULL.toString().equals(probeResult.extraInfo)) {
                probeResult.extraInfo = "";
            }
        }
    }

    /**
     * Only non-default values reach the output. A classExists of 0, a null string or an empty
     * string adds no key, so a result with all defaults produces an empty object, or leaves the
     * caller's object unchanged.
     */
    private static JSONObject writeFields(ProbeResult probeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int classExists = probeResult.classExists;
        if (classExists != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 117), classExists);
        }
        String sdkVersion = probeResult.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 157), probeResult.sdkVersion);
        }
        String extraInfo = probeResult.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 17), probeResult.extraInfo);
        }
        return json;
    }
}
