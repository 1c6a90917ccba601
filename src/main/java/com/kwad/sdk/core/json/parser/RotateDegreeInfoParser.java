/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, an angle and a direction as two ints, to and from a
 * JSONObject. The public methods cast the model and delegate to static helpers with no shared
 * state. Reading gives 0 for a missing value, and writing leaves out any field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

/**
 * 旋转角度
 */
public final class RotateDegreeInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type causes a ClassCastException.
        readFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.RotateDegreeInfo json, JSONObject jsonObject) {
        // Null input leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for an absent or non-numeric angle or direction.
        json.rotateDegree = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 46));
        json.direction = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 103));
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are omitted. For example, an angle of 0 with a direction of 1 writes only
        // the direction.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 181), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), rotateDegreeInfo.direction);
        }
        return jSONObject;
    }
}
