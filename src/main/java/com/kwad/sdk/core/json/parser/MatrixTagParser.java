/*
 * Maps a matrix tag's style id, type string and hide flag to and from a JSON object. Reading fills
 * all three fields, and writing includes only non-default ones. Both entry points cast to
 * AdMatrixInfo.MatrixTag.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    /**
     * Returns early on a null object. A JSON null type arrives from optString as "null" and is
     * turned into an empty string.
     */
    private static void readTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(ArrayStringDecoder.decode(new byte[]{}, 39));
        matrixTag.type = json.optString(ArrayStringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean gives false when the key is absent or not boolean-like, so isHide stays false
        // unless the object sets it.
        matrixTag.isHide = json.optBoolean(StringDecoder.decode(new byte[]{}, 173));
    }

    private static JSONObject writeTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    128), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    50), matrixTag.type);
        }
        // Only a true flag is written. False is the reader's default, so leaving it out parses
        // back the same.
        if (matrixTag.isHide) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    61), matrixTag.isHide);
        }
        return json;
    }
}
