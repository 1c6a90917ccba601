/*
 * Reads and writes the single name string of a reward name model as JSON. A missing key or the
 * literal null text becomes "", and the name is written back only when it is neither null nor
 * empty.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.ObfuscatedStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardNameJsonParser implements JsonParser {
  private static void parseFields(
      com.kwad.components.ad.reward.data.model.RewardNameInfo valueComponents, JSONObject json) {
    // A null json leaves the existing name untouched.
    if (json == null) {
      return;
    }
    valueComponents.name = json.optString(StringDecoder.decode(new byte[]{}, 135));
    // optString yields the text "null" for a JSON null
    if (JSONObject.NULL.toString().equals(valueComponents.name)) {
      valueComponents.name = "";
    }
  }

  private static JSONObject buildJson(
      com.kwad.components.ad.reward.data.model.RewardNameInfo valueComponents, JSONObject json) {
    // A passed-in object is filled in place and returned, so an empty name leaves any key that
    // object already had.
    JSONObject result = json;
    if (result == null) {
      result = new JSONObject();
    }

    String str = valueComponents.name;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(
          result,
          ObfuscatedStrings.decode(
              new byte[]{}, 132),
          valueComponents.name);
    }
    return result;
  }

  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject json) {
    // Casts to the fully qualified RewardNameInfo; any other model type throws ClassCastException.
    parseFields((com.kwad.components.ad.reward.data.model.RewardNameInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject json) {
    return buildJson((com.kwad.components.ad.reward.data.model.RewardNameInfo) jsonModel, json);
  }
}
