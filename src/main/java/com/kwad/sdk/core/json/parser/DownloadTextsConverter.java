/*
 * Converts the three ad-action text labels of AdMatrixInfo.DownloadTexts to and from a JSON object
 * for the JsonParser interface, using two stateless static helpers behind the interface methods.
 * Parsing reads each label as an optional string and stores absent or JSON-null values as empty
 * strings. Writing skips any label that is null or empty, so an all-empty model adds no keys to
 * the output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class DownloadTextsConverter implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel,
                                final JSONObject jsonObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseDownloadTexts((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel,
                                   final JSONObject jsonObject) {
        return toDownloadTextsJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    private static void parseDownloadTexts(final AdMatrixInfo.DownloadTexts target,
                                           final JSONObject jsonObject) {
        // With no source object, the labels keep their current values.
        if (jsonObject == null) {
            return;
        }
        target.adActionDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 105));
        // optString returns "null" for a JSON null, so this comparison turns that, and a literal
        // "null" string, into an empty label.
        if (JSONObject.NULL.toString().equals(target.adActionDescription)) {
            target.adActionDescription = "";
        }
        target.installAppLabel = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(target.installAppLabel)) {
            target.installAppLabel = "";
        }
        target.openAppLabel = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(target.openAppLabel)) {
            target.openAppLabel = "";
        }
    }

    private static JSONObject toDownloadTextsJson(final AdMatrixInfo.DownloadTexts target,
                                                  JSONObject jsonObject) {
        // Writes into the caller's object when one is given, otherwise into a new one, and returns
        // whichever was used.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (target.adActionDescription != null && !target.adActionDescription.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 121), target.adActionDescription);
        }
        if (target.installAppLabel != null && !target.installAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 121), target.installAppLabel);
        }
        if (target.openAppLabel != null && !target.openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 159), target.openAppLabel);
        }
        return jsonObject;
    }
}
