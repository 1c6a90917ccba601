/*
 * Copies a ProbeConfig's enabled flag and five class or method name strings between the object and
 * a JSONObject. parseJson and toJson cast the generic model to ProbeConfig and delegate to
 * readFields and writeFields, which share no state. Reading fills every field and defaults absent
 * keys to 0 or the empty string. Writing skips fields holding those defaults, so a read after a
 * write restores the same values, except that null strings come back empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.obfuscation.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.probe.SdkVersionProbe.ProbeConfig;
import com.kwad.sdk.utils.JsonUtils;

import runtime.strings.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class ConfigInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ProbeConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ProbeConfig) jsonModel, json);
    }

    /**
     * With a null json nothing is assigned, so the config keeps whatever values it already had.
     */
    private static void readFields(ProbeConfig probeConfig, JSONObject json) {
        if (json != null) {
            // optInt gives 0 when the key is absent or its value cannot be read as a number.
            probeConfig.enabled = json.optInt(StringDecoder.decode(new byte[]{}, 92));
            probeConfig.className = json.optString(StringCipher.decode(new byte[]{}, 26));
            // optString yields the text "null" for JSON null values
            if (JSONObject.NULL.toString().equals(probeConfig.className)) {
                probeConfig.className = "";
            }
            probeConfig.checkClassName = json.optString(StringCipher.decode(new byte[]{}, 3));
            if (JSONObject.NULL.toString().equals(probeConfig.checkClassName)) {
                probeConfig.checkClassName = "";
            }
            probeConfig.staticMethodName = json.optString(StringCipher.decode(new byte[]{}, 249));
            if (JSONObject.NULL.toString().equals(probeConfig.staticMethodName)) {
                probeConfig.staticMethodName = "";
            }
            probeConfig.versionMethodName = json.optString(StringDecoder.decode(new byte[]{}, 152));
            if (JSONObject.NULL.toString().equals(probeConfig.versionMethodName)) {
                probeConfig.versionMethodName = "";
            }
            probeConfig.appInfoMethodName = json.optString(StringDecoder.decode(new byte[]{}, 20));
            if (JSONObject.NULL.toString().equals(probeConfig.appInfoMethodName)) {
                probeConfig.appInfoMethodName = "";
            }
        }
    }

    /**
     * When json is non-null the fields are added to that same object and it is returned; otherwise
     * a fresh object is built.
     */
    private static JSONObject writeFields(ProbeConfig probeConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int enabled = probeConfig.enabled;
        // A zero enabled value is omitted. For example, enabled 1 is written, while 0 produces no
        // key, which optInt reads back as 0 anyway.
        if (enabled != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), enabled);
        }
        String className = probeConfig.className;
        // Each string field follows the same rule: null or empty means no key, and readFields
        // turns a missing key back into an empty string.
        if (className != null && !className.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), probeConfig.className);
        }
        String checkClassName = probeConfig.checkClassName;
        if (checkClassName != null && !checkClassName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), probeConfig.checkClassName);
        }
        String staticMethodName = probeConfig.staticMethodName;
        if (staticMethodName != null && !staticMethodName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), probeConfig.staticMethodName);
        }
        String versionMethodName = probeConfig.versionMethodName;
        if (versionMethodName != null && !versionMethodName.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 48), probeConfig.versionMethodName);
        }
        String appInfoMethodName = probeConfig.appInfoMethodName;
        if (appInfoMethodName != null && !appInfoMethodName.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 180), probeConfig.appInfoMethodName);
        }
        return json;
    }
}
