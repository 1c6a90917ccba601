/*
 * Maps the single string field result of a ResultModel to and from a JSONObject. parseJson and
 * toJson cast the model and hand it to the private reader or writer, so any other JsonModel type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.jshandler.misc.JsonParseHandler.ResultModel;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ActionParamJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ResultModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ResultModel) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(ResultModel actionParam, JSONObject jsonObject) {
        // A null source returns at once and leaves the result the model already held.
        if (jsonObject == null) {
            return;
        }
        actionParam.result = jsonObject.optString(lerq.oOOOoOOO(new byte[]{}, 1));
        // optString gives empty for a missing key but the text "null" for a JSON null, so that
        // text is also stored as empty.
        if (JSONObject.NULL.toString().equals(actionParam.result)) {
            actionParam.result = "";
        }
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(ResultModel actionParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty results are left out, and reading such output back gives empty again.
        if (actionParam.result != null && !actionParam.result.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 133), 
                    actionParam.result);
        }
        return jsonObject;
    }
}
