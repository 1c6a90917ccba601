/*
 * Converts a CommercialRequestInfo to and from a JSONObject. It has three int fields (status,
 * errorCode, requestType) and two text fields (errorMsg, extraMsg). parseJson copies the keyed
 * values into the model and maps the text "null" to "". toJson writes back only the fields that
 * differ from 0, null or "", so default values and missing keys look the same on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.strings.StringCipher;
import com.kwad.sdk.commercial.filter.CommercialRequestInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialRequestInfoParser implements JsonParser {
    /**
     * Casts to CommercialRequestInfo, so any other model type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CommercialRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CommercialRequestInfo) model, json);
    }

    /**
     * A null json returns at once and the model keeps its current values.
     */
    private static void readFields(CommercialRequestInfo commercialRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // status and errorCode read 0 when missing or non-numeric, which is the same value the
        // writer leaves out.
        commercialRequestInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 172));
        commercialRequestInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        // errorMsg and extraMsg become "" both for a missing key and for a JSON null.
        commercialRequestInfo.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(commercialRequestInfo.errorMsg)) {
            commercialRequestInfo.errorMsg = "";
        }
        commercialRequestInfo.extraMsg = json.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(commercialRequestInfo.extraMsg)) {
            commercialRequestInfo.extraMsg = "";
        }
        commercialRequestInfo.requestType = json.optInt(StringCipher.decode(new byte[]{}, 137));
    }

    /**
     * Creates a JSONObject only when none is given; otherwise it adds to the caller's object and
     * returns it.
     */
    private static JSONObject writeFields(CommercialRequestInfo commercialRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status or errorCode of 0 is not written, so a reader cannot tell 0 apart from absent.
        if (commercialRequestInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), commercialRequestInfo.status);
        }
        if (commercialRequestInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 95), commercialRequestInfo.errorCode);
        }
        // Text fields are written only when they are non-null and non-empty.
        if (commercialRequestInfo.errorMsg != null && !commercialRequestInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 174), commercialRequestInfo.errorMsg);
        }
        if (commercialRequestInfo.extraMsg != null && !commercialRequestInfo.extraMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), commercialRequestInfo.extraMsg);
        }
        if (commercialRequestInfo.requestType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), commercialRequestInfo.requestType);
        }
        return json;
    }
}
