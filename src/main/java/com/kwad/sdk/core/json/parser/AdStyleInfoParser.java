/*
 * Converts an AdStyleInfo to and from a JSONObject; the JsonParser methods cast the model and hand
 * it to private static helpers. Reading builds five nested models, each fed its own sub-object,
 * then reads one string and one boolean. Writing always puts the nested models, but puts the
 * string and the boolean only when they carry a value.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import stringcodec.runtime.internal.core.util.StringDecoder;

import org.json.JSONObject;

public final class AdStyleInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonObject, JSONObject json) {
    parseFromJson((AdStyleInfo) jsonObject, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
    return toJson((AdStyleInfo) jsonObject, json);
  }

  /**
   * A null json leaves object untouched. Each nested model is created new before its sub-object is
   * parsed, so earlier instances are never reused.
   */
  private static void parseFromJson(AdStyleInfo object, JSONObject json) {
    if (json == null) {
      return;
    }
    
    object.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
    object.playDetailInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 178)));
    object.playEndInfo = new AdStyleInfo.PlayEndInfo();
    object.playEndInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 205)));
    object.feedAdInfo = new AdStyleInfo.FeedAdInfo();
    object.feedAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 243)));
    object.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
    object.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 12)));
    object.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
    object.extraDisplayInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 209)));
    
    // optString gives "" for a missing key. The check then turns text equal to JSONObject.NULL's
    // string form into "" as well, so the field ends up holding either real text or an empty
    // string.
    object.playableExtraData = json.optString(StringDecryptor.decrypt(new byte[]{}, 46));
    if (JSONObject.NULL.toString().equals(object.playableExtraData)) {
      object.playableExtraData = "";
    }
    
    // A missing or non-boolean value gives false.
    object.slideClick = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 112));
  }
  
  /**
   * When json is not null, the result is the passed-in object, filled in place.
   */
  private static JSONObject toJson(AdStyleInfo object, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 236), object.playDetailInfo);
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, 44), object.playEndInfo);
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 227), object.feedAdInfo);
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, 122), object.adBrowseInfo);
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 202), object.extraDisplayInfo);
    // Both null and empty strings are left out, which matches the parse side's use of "" to mean
    // no value.
    if (object.playableExtraData != null && !object.playableExtraData.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), object.playableExtraData);
    }
    // A false value is left out, and optBoolean reads a missing key as false.
    if (object.slideClick) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 37), object.slideClick);
    }
    return json;
  }
}
