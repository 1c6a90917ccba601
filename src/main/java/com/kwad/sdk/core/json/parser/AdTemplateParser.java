/*
 * Converts WebCardExtraData to and from a JSONObject: a nested AdTemplate plus the cardUrl and
 * extra strings. Reading turns absent strings, or ones equal to JSONObject.NULL's text, into empty
 * strings, and writing leaves out null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.model.WebCardExtraData;

import stringcodec.runtime.internal.core.util.StringDecoder;

import org.json.JSONObject;

public final class AdTemplateParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonObject, JSONObject json) {
    parseFromJson((WebCardExtraData) jsonObject, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
    return toJson((WebCardExtraData) jsonObject, json);
  }

  private static void parseFromJson(WebCardExtraData object, JSONObject json) {
    if (json == null) {
      return;
    }
    
    // A new AdTemplate is always created. When the key is absent, optJSONObject hands null to its
    // parseJson.
    object.adTemplate = new AdTemplate();
    object.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 231)));
    
    object.cardUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, 220));
    // optString returns "" for a missing key, and this check also turns the JSONObject.NULL text
    // into "".
    if (JSONObject.NULL.toString().equals(object.cardUrl)) {
      object.cardUrl = "";
    }
    
    object.extra = json.optString(StringDecoder.decode(new byte[]{}, 31));
    if (JSONObject.NULL.toString().equals(object.extra)) {
      object.extra = "";
    }
  }
  
  /**
   * Fills the given object in place, or a new one when json is null, and returns it.
   */
  private static JSONObject toJson(WebCardExtraData object, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 151), object.adTemplate);
    // Null and "" are treated the same way, and neither produces a key.
    if (object.cardUrl != null && !object.cardUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), object.cardUrl);
    }
    if (object.extra != null && !object.extra.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), object.extra);
    }
    return json;
  }
}
