/*
 * Reads and writes AdInfo.AdMaterialInfo: a material type, a voice flag, a list of material
 * features and a derivative type. parseJson reads the scalar fields with fallbacks and builds the
 * feature list item by item, with each feature parsing its own JSON object. toJson writes the
 * type, flag and list unconditionally, and the derivative type only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.keys.text.KeyDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaterialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, jSONObject);
    }

    private static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback is decoded text parsed by the Integer constructor, which throws
            // NumberFormatException if that text is not a decimal integer.
            adMaterialInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[0], 61), new Integer(StringDecoder.decode(new byte[0], 85)).intValue());
            // The Boolean constructor gives true only for text equal to "true", ignoring case, and
            // false for anything else.
            adMaterialInfo.videoVoice = jSONObject.optBoolean(KeyDecoder.decode(new byte[0], 218), new Boolean(KeyDecoder.decode(new byte[0], 114)).booleanValue());
            // The list is replaced before the array lookup, so after parsing it is never null,
            // even when the key is missing.
            adMaterialInfo.materialFeatureList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 107));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                    // A non-object element gives null from optJSONObject, and that null is passed
                    // on. The feature is still appended to the list.
                    materialFeature.parseJson(optJSONArray.optJSONObject(i));
                    adMaterialInfo.materialFeatureList.add(materialFeature);
                }
            }
            adMaterialInfo.derivativeMaterialType = jSONObject.optInt(KeyDecoder.decode(new byte[0], 219));
        }
    }

    private static JSONObject toMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 111), adMaterialInfo.materialType);
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 165), adMaterialInfo.videoVoice);
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 120), adMaterialInfo.materialFeatureList);
        // This is the only field skipped at zero, matching the zero that optInt returns for an
        // absent key.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, KeyDecoder.decode(new byte[0], 159), adMaterialInfo.derivativeMaterialType);
        }
        return jSONObject;
    }
}
