/*
 * Converts a DrawMaterialInfo model between its Java fields and a JSONObject with four keys: two
 * ints, a string and a long. parseJson and toJson cast the generic model and delegate to
 * parseFields and writeFields, which keep no state between calls. Reading overwrites every field
 * with a default when its key is missing, while writing skips fields that hold such a default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class DrawMaterialInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((DrawMaterialInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((DrawMaterialInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(DrawMaterialInfo paramDrawMaterialInfo, JSONObject paramJSONObject) {
    // With no object to read, the model keeps whatever values it already had.
    if (paramJSONObject == null)
      return;
    paramDrawMaterialInfo.status = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 84));
    paramDrawMaterialInfo.materialType = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 176));
    paramDrawMaterialInfo.materialUrl = paramJSONObject.optString(ObfuscatedStringUtil.decode(new byte[0], 122));
    // optString yields "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(paramDrawMaterialInfo.materialUrl))
      paramDrawMaterialInfo.materialUrl = "";
    // optLong returns 0 when the key is absent, the same value writeFields treats as not set.
    paramDrawMaterialInfo.costTime = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 215));
  }

  private static JSONObject writeFields(DrawMaterialInfo paramDrawMaterialInfo, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    // A supplied object is filled and returned as is, and null yields a new one, so the result is
    // never null.
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    if (paramDrawMaterialInfo.status != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 239), paramDrawMaterialInfo.status);
    if (paramDrawMaterialInfo.materialType != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 24), paramDrawMaterialInfo.materialType);
    if (paramDrawMaterialInfo.materialUrl != null && !paramDrawMaterialInfo.materialUrl.equals(""))
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 92), paramDrawMaterialInfo.materialUrl);
    if (paramDrawMaterialInfo.costTime != 0L)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 69), paramDrawMaterialInfo.costTime);
    return jSONObject;
  }
}
