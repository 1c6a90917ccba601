/*
 * Maps an ExceptionInfo between the model and a JSONObject: two strings for the exception class
 * and message, and two flags. Reading overwrites all four fields from a non-null object. Writing
 * adds only non-empty strings and true flags, so the output holds just the set values and reads
 * back to the same model.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.crash.online.monitor.block.ExceptionInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ExceptionInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ExceptionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ExceptionInfo) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(ExceptionInfo exceptionInfo, JSONObject jsonObject) {
        // A null source returns without touching the model.
        if (jsonObject == null) {
            return;
        }
        exceptionInfo.exceptionClass = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 157));
        // optString gives empty for a missing key and the text "null" for a JSON null; the latter
        // is mapped to empty too, so both cases read the same.
        if (JSONObject.NULL.toString().equals(exceptionInfo.exceptionClass)) {
            exceptionInfo.exceptionClass = "";
        }
        exceptionInfo.errorMsg = jsonObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(exceptionInfo.errorMsg)) {
            exceptionInfo.errorMsg = "";
        }
        // Missing or non-boolean flags read as false.
        exceptionInfo.flagOne = jsonObject.optBoolean(oOOOoOOO.oOOOoOOO(new byte[]{}, 41));
        exceptionInfo.flagTwo = jsonObject.optBoolean(oOOOoOOO.oOOOoOOO(new byte[]{}, 90));
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(ExceptionInfo exceptionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are skipped; reading the result back restores them as empty, not
        // null.
        if (exceptionInfo.exceptionClass != null && !exceptionInfo.exceptionClass.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 247), 
                    exceptionInfo.exceptionClass);
        }
        if (exceptionInfo.errorMsg != null && !exceptionInfo.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 64),
                    exceptionInfo.errorMsg);
        }
        if (exceptionInfo.flagOne) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 227), 
                    exceptionInfo.flagOne);
        }
        if (exceptionInfo.flagTwo) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 160), 
                    exceptionInfo.flagTwo);
        }
        return jsonObject;
    }
}
