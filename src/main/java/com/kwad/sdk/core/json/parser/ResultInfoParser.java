/*
 * Copies the int status and the errorMsg string of a ResultInfo between the model and an org.json
 * object. parseJson and toJson cast the model and delegate to private static helpers, so any other
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebResultHandler.ResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encrypted.strings.runtime.decoder.core.StringDecoder;

import org.json.JSONObject;

/** Reads and writes {@link ResultInfo} fields; JSON keys are decoded at runtime. */
public final class ResultInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ResultInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ResultInfo) model, json);
    }

    private static void readFields(ResultInfo resultInfo, JSONObject json) {
        // A null json leaves both fields as they were.
        if (json != null) {
            // A missing or non-numeric status reads as 0.
            resultInfo.status = json.optInt(StringDecoder.decode(new byte[0], 166));
            resultInfo.errorMsg = json.optString(StringDecoder.decode(new byte[0], 184));
            // optString returns "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(resultInfo.errorMsg)) {
                resultInfo.errorMsg = "";
            }
        }
    }

    private static JSONObject writeFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is not written. Reading the result back still yields 0, because optInt
        // defaults to 0.
        if (resultInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 195), resultInfo.status);
        }
        String errorMsg = resultInfo.errorMsg;
        // Null or empty messages are omitted, so the key appears only when there is text to
        // report.
        if (!(errorMsg == null || errorMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 210), resultInfo.errorMsg);
        }
        return json;
    }
}
