/*
 * Converts a NativeAdMonitor.NativeReportMsg to and from JSON: an int state plus container type
 * and name strings. Parsing writes straight into the model and turns a JSON null into an empty
 * string. Writing skips every field that holds its default, so both directions treat an unset
 * field the same way.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeReportMsgParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportMsg((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    private static void parseReportMsg(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric state reads as 0.
        nativeReportMsg.state = jSONObject.optInt(StringCipher.decode(new byte[]{}, 17));
        nativeReportMsg.containerType = jSONObject.optString(StringCipher.decode(new byte[]{}, 255));
        // Depending on the org.json implementation, a JSON null can come back from optString as
        // the text "null". This check resets that to "", and it also resets a literal "null"
        // string.
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = jSONObject.optString(StringCipher.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject toJson(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (nativeReportMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), nativeReportMsg.state);
        }
        String containerType = nativeReportMsg.containerType;
        // Both null and "" count as unset and are not written. A container type parsed from a JSON
        // null is stored as "", so it disappears from the output.
        if (containerType != null && !containerType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), nativeReportMsg.containerType);
        }
        String containerName = nativeReportMsg.containerName;
        if (containerName != null && !containerName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), nativeReportMsg.containerName);
        }
        return jSONObject;
    }
}
