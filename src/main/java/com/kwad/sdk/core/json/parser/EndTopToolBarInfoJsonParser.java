/*
 * Maps the two string fields of an EndTopToolBarInfo, a button description and an icon URL, to and
 * from a JSONObject. parseJson and toJson cast the generic model and delegate to static helpers
 * that hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

import com.crypt.text.ObfuscatedStringUtil;

public final class EndTopToolBarInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo paramEndTopToolBarInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    // optString returns an empty string for a missing key, and the check below also turns a stored
    // null, or a literal "null" string, into an empty string.
    paramEndTopToolBarInfo.callButtonDescription = paramJSONObject.optString(ObfuscatedStringUtil.decode(new byte[0], 213));
    // optString yields "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(paramEndTopToolBarInfo.callButtonDescription))
      paramEndTopToolBarInfo.callButtonDescription = "";
    paramEndTopToolBarInfo.rewardIconUrl = paramJSONObject.optString(StringDecoder.decode(new byte[0], 44));
    if (JSONObject.NULL.toString().equals(paramEndTopToolBarInfo.rewardIconUrl))
      paramEndTopToolBarInfo.rewardIconUrl = "";
  }

  private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo paramEndTopToolBarInfo, JSONObject paramJSONObject) {
    JSONObject jSONObject = paramJSONObject;
    // A null argument gets a fresh object; otherwise the caller's object is filled in place and
    // returned.
    if (paramJSONObject == null)
      jSONObject = new JSONObject();
    // Null and empty strings are skipped, so a field set to "" on read, including one cleared from
    // "null", is not written back.
    if (paramEndTopToolBarInfo.callButtonDescription != null && !paramEndTopToolBarInfo.callButtonDescription.equals(""))
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 30), paramEndTopToolBarInfo.callButtonDescription);
    if (paramEndTopToolBarInfo.rewardIconUrl != null && !paramEndTopToolBarInfo.rewardIconUrl.equals(""))
      JsonUtils.putValue(jSONObject, ObfuscatedStringUtil.decode(new byte[0], 210), paramEndTopToolBarInfo.rewardIconUrl);
    return jSONObject;
  }
}
