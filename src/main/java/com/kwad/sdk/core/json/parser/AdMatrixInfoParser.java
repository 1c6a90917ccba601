/*
 * Maps an AdMatrixInfo to and from JSON as a styles object, an AdDataV2 object and a list of
 * MatrixTag entries. Parsing replaces all three members with fresh instances and lets each nested
 * model parse its own sub-object. Serialising hands the nested models and the tag list to
 * JsonUtils with no emptiness checks.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Styles and adDataV2 are created even when their key is missing, and the nested parseJson
        // then receives null from optJSONObject.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 141)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[0], 96)));
        // The list is reset before reading, so a missing or non-array key leaves an empty list,
        // not null. For example, an array of three objects yields three MatrixTag entries in array
        // order.
        adMatrixInfo.tag = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decode(new byte[0], 94));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(optJSONArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[0], 40), adMatrixInfo.styles);
        JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[0], 59), adMatrixInfo.adDataV2);
        // The whole list is passed at once, and how its MatrixTag elements become JSON is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 59), adMatrixInfo.tag);
        return jSONObject;
    }
}
