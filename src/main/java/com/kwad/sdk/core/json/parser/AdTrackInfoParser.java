/*
 * Converts AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a JSONObject.
 * The JsonParser methods cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import stringcodec.runtime.internal.core.util.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonObject, JSONObject json) {
    parseFromJson((AdInfo.AdTrackInfo) jsonObject, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
    return toJson((AdInfo.AdTrackInfo) jsonObject, json);
  }

  private static void parseFromJson(AdInfo.AdTrackInfo object, JSONObject json) {
    if (json == null) {
      return;
    }
    
    // A missing or non-numeric value reads as 0.
    object.type = json.optInt(StringDecoder.decode(new byte[]{}, 72));
    
    // The list is always replaced with a new one, so after parsing urls is never null. A missing
    // or non-array key leaves it empty.
    object.urls = new ArrayList<String>();
    JSONArray urlsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 46));
    if (urlsArray != null) {
      for (int i = 0; i < urlsArray.length(); i++) {
        // Elements are added in array order. opt(i) returns the raw element, so any element that
        // is not a String, JSON null included, makes the cast throw ClassCastException.
        object.urls.add((String) urlsArray.opt(i));
      }
    }
  }
  
  private static JSONObject toJson(AdInfo.AdTrackInfo object, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // A type of 0 is left out, and optInt reads a missing key back as 0.
    if (object.type != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), object.type);
    }
    // The list is passed to putValue as is, with no null or empty check.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 120), object.urls);
    return json;
  }
}
