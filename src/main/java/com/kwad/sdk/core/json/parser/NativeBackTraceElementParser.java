/*
 * Reads and writes the mBuildId and mPc string fields of a NativeBackTraceElement as JSON text
 * fields. Both fields are normalised the same way on read and skipped the same way on write.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((NativeBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NativeBackTraceElement) model, json);
    }

    private static void parseFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives "", and a JSON null would otherwise arrive as the literal "null",
        // which the following check clears.
        nativeBackTraceElement.mBuildId = json.optString(StringDecoder.decode(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        // mPc goes through the same null-to-empty rule, so neither field is null after a parse
        // with a non-null json.
        nativeBackTraceElement.mPc = json.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject writeFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty and null strings are omitted, so a frame with neither field set writes no keys.
        if (nativeBackTraceElement.mBuildId != null && !nativeBackTraceElement.mBuildId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 199), nativeBackTraceElement.mBuildId);
        }
        if (nativeBackTraceElement.mPc != null && !nativeBackTraceElement.mPc.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 189), nativeBackTraceElement.mPc);
        }
        return json;
    }
}
