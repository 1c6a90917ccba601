/*
 * Converts a WebCardTemplateData model, a mix of flags, ints, a long, a URL and a nested
 * TemplateConfig2, to and from a JSONObject. parseJson and toJson cast the generic model and
 * delegate to parseFields and writeFields. Four fields are read with a fallback value parsed at
 * runtime from a decoded string. writeFields emits those four fields and the nested config on
 * every call, and writes the rest only when they are non-zero, non-empty or true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.TemplateConfig2;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class WebCardInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((WebCardTemplateData) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((WebCardTemplateData) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(WebCardTemplateData paramWebCardTemplateData, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    // optBoolean without a fallback gives false for a missing or non-boolean value, the same value
    // writeFields skips.
    paramWebCardTemplateData.isLegacyCache = paramJSONObject.optBoolean(ObfuscatedStringUtil.decode(new byte[0], 255));
    paramWebCardTemplateData.displayMode = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 65));
    paramWebCardTemplateData.templateType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 72));
    // The fallback width is built by parsing a decoded string with new Integer, which throws
    // NumberFormatException if that string is not a decimal int; optInt uses it only when the key
    // is missing or not numeric.
    paramWebCardTemplateData.cardWidth = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 1), new Integer(ObfuscatedStringUtil.decode(new byte[0], 120)).intValue());
    // Each parse replaces the nested config with a new TemplateConfig2 and passes it the
    // sub-object, or null when the key is absent or not an object.
    paramWebCardTemplateData.templateConfig = new TemplateConfig2();
    paramWebCardTemplateData.templateConfig.parseJson(paramJSONObject.optJSONObject(ObfuscatedStringUtil.decode(new byte[0], 24)));
    // new Boolean on a string gives true only for "true" in any letter case, so the fallback is
    // false for any other decoded text.
    paramWebCardTemplateData.isEnabled = paramJSONObject.optBoolean(StringDecoder.decode(new byte[0], 236), new Boolean(StringDecoder.decode(new byte[0], 40)).booleanValue());
    // new Long throws NumberFormatException on a non-numeric string, which stops the whole parse
    // before the later fields are set.
    paramWebCardTemplateData.creativeId = paramJSONObject.optLong(ObfuscatedStringUtil.decode(new byte[0], 74), new Long(StringDecoder.decode(new byte[0], 165)).longValue());
    paramWebCardTemplateData.h5Url = paramJSONObject.optString(StringDecoder.decode(new byte[0], 218));
    // optString yields "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(paramWebCardTemplateData.h5Url))
      paramWebCardTemplateData.h5Url = "";
    paramWebCardTemplateData.templateVersion = paramJSONObject.optInt(ObfuscatedStringUtil.decode(new byte[0], 23));
    paramWebCardTemplateData.adStyle = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 88), new Integer(ObfuscatedStringUtil.decode(new byte[0], 198)).intValue());
    paramWebCardTemplateData.hasPlayable = paramJSONObject.optBoolean(ObfuscatedStringUtil.decode(new byte[0], 212));
    paramWebCardTemplateData.isPreload = paramJSONObject.optBoolean(StringDecoder.decode(new byte[0], 123));
  }

  private static JSONObject writeFields(WebCardTemplateData paramWebCardTemplateData, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    if (paramWebCardTemplateData.isLegacyCache)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 245), paramWebCardTemplateData.isLegacyCache);
    if (paramWebCardTemplateData.displayMode != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 176), paramWebCardTemplateData.displayMode);
    if (paramWebCardTemplateData.templateType != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 171), paramWebCardTemplateData.templateType);
    // cardWidth, isEnabled, creativeId and adStyle are written even when zero or false. This
    // differs from the fields around them, whose read defaults equal the values they skip.
    JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 62), paramWebCardTemplateData.cardWidth);
    JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 217), paramWebCardTemplateData.templateConfig);
    JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 177), paramWebCardTemplateData.isEnabled);
    JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 204), paramWebCardTemplateData.creativeId);
    if (paramWebCardTemplateData.h5Url != null && !paramWebCardTemplateData.h5Url.equals(""))
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 97), paramWebCardTemplateData.h5Url);
    if (paramWebCardTemplateData.templateVersion != 0)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 243), paramWebCardTemplateData.templateVersion);
    JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 104), paramWebCardTemplateData.adStyle);
    if (paramWebCardTemplateData.hasPlayable)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 165), paramWebCardTemplateData.hasPlayable);
    if (paramWebCardTemplateData.isPreload)
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 247), paramWebCardTemplateData.isPreload);
    return jSONObject;
  }
}
