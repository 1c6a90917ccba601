/*
 * Reads and writes a DynamicAdStyleInfo, whose only handled field is a nested SlideInfo model.
 * parseFields builds that child and lets it parse its own sub-object, and writeFields hands the
 * child to JsonUtils.putModel, so the nested keys are handled by the child.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class DynamicAdStyleInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((AdMatrixInfo.DynamicAdStyleInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((AdMatrixInfo.DynamicAdStyleInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(AdMatrixInfo.DynamicAdStyleInfo paramDynamicAdStyleInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    // A new SlideInfo replaces any existing one on each parse; optJSONObject passes null to its
    // parseJson when the key is missing or not an object.
    paramDynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
    paramDynamicAdStyleInfo.slideInfo.parseJson(paramJSONObject.optJSONObject(ObfuscatedStringUtil.decode(new byte[0], 102)));
  }

  private static JSONObject writeFields(AdMatrixInfo.DynamicAdStyleInfo paramDynamicAdStyleInfo, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    JsonUtils.putModel(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 175), paramDynamicAdStyleInfo.slideInfo);
    return jSONObject;
  }
}
