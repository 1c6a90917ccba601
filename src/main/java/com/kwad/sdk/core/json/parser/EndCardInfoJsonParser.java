/*
 * Serialises the two integer fields of an EndCardInfo, a show count and a card type, to and from a
 * JSONObject, with parseJson and toJson casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class EndCardInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((AdMatrixInfo.EndCardInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((AdMatrixInfo.EndCardInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(AdMatrixInfo.EndCardInfo paramEndCardInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    // optInt yields 0 for a missing or non-numeric value, so both fields are always reset when the
    // object is not null.
    paramEndCardInfo.cardShowPlayCount = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 14));
    paramEndCardInfo.cardType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 7));
  }

  private static JSONObject writeFields(AdMatrixInfo.EndCardInfo paramEndCardInfo, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    // A value of 0 is left out, matching the default the read side assigns, so a card type of 0
    // adds no key.
    if (paramEndCardInfo.cardShowPlayCount != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 162), paramEndCardInfo.cardShowPlayCount);
    if (paramEndCardInfo.cardType != 0)
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 60), paramEndCardInfo.cardType);
    return jSONObject;
  }
}
