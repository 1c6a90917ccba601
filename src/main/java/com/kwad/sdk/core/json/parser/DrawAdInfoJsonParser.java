/*
 * Maps a DrawAdInfo model to and from a flat JSONObject of int, long and string fields through the
 * JsonParser interface. parseJson casts the model and hands it to parseFields, which fills every
 * field from the object. toJson casts it and hands it to writeFields, which writes only fields
 * holding a non-default value. Each key comes from a decode call at the point of use, and the read
 * and write sides make separate calls. A JsonModel of any other type makes either cast throw
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class DrawAdInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    // Both entry points pass straight to the static helpers, so the parser keeps no state and one
    // instance can serve any number of models.
    parseFields((DrawAdInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((DrawAdInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(DrawAdInfo paramDrawAdInfo, JSONObject paramJSONObject) {
    // A null object leaves the model untouched rather than resetting its fields to zero.
    if (paramJSONObject == null)
      return;
    // optInt, optLong and optString give 0, 0 or an empty string when a key is absent or its value
    // cannot be coerced, so every field is overwritten even when the JSON lacks it.
    paramDrawAdInfo.status = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 61));
    paramDrawAdInfo.methodName = paramJSONObject.optString(StringDecoder.decode(new byte[0], 130));
    // optString yields "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(paramDrawAdInfo.methodName))
      paramDrawAdInfo.methodName = "";
    paramDrawAdInfo.materialType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 51));
    paramDrawAdInfo.materialUrl = paramJSONObject.optString(ObfuscatedStringUtil.decode(new byte[0], 98));
    if (JSONObject.NULL.toString().equals(paramDrawAdInfo.materialUrl))
      paramDrawAdInfo.materialUrl = "";
    paramDrawAdInfo.adNum = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 40));
    paramDrawAdInfo.loadTime = paramJSONObject.optLong(ObfuscatedStringUtil.decode(new byte[0], 210));
    paramDrawAdInfo.renderTime = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 138));
    paramDrawAdInfo.elapsedTime = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 170));
    paramDrawAdInfo.renderType = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 106));
    paramDrawAdInfo.renderResult = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 52));
    paramDrawAdInfo.adStyle = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 28));
  }

  private static JSONObject writeFields(DrawAdInfo paramDrawAdInfo, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    // When the caller passes an object, the fields are added to it in place and that same instance
    // is returned; only a null argument gets a fresh JSONObject.
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    // Zero numbers and null or empty strings are left out, so a model with status 0 and an empty
    // methodName adds no keys for them. On the read side an absent key yields those same defaults.
    if (paramDrawAdInfo.status != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 47), paramDrawAdInfo.status);
    if (paramDrawAdInfo.methodName != null && !paramDrawAdInfo.methodName.equals(""))
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 153), paramDrawAdInfo.methodName);
    if (paramDrawAdInfo.materialType != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 50), paramDrawAdInfo.materialType);
    if (paramDrawAdInfo.materialUrl != null && !paramDrawAdInfo.materialUrl.equals(""))
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 45), paramDrawAdInfo.materialUrl);
    if (paramDrawAdInfo.adNum != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 195), paramDrawAdInfo.adNum);
    if (paramDrawAdInfo.loadTime != 0L)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 86), paramDrawAdInfo.loadTime);
    if (paramDrawAdInfo.renderTime != 0L)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 102), paramDrawAdInfo.renderTime);
    if (paramDrawAdInfo.elapsedTime != 0L)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 138), paramDrawAdInfo.elapsedTime);
    if (paramDrawAdInfo.renderType != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 26), paramDrawAdInfo.renderType);
    if (paramDrawAdInfo.renderResult != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 249), paramDrawAdInfo.renderResult);
    if (paramDrawAdInfo.adStyle != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 33), paramDrawAdInfo.adStyle);
    return jSONObject;
  }
}
