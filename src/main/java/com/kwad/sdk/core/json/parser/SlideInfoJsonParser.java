/*
 * Copies the angle list of a slide-info model between a JSON array and an ArrayList of Integer.
 * Reading builds the list element by element, while writing hands the whole list to
 * JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SlideInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SlideInfo) model, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // The list is replaced before the array lookup, so a missing or non-array value still leaves
    // an empty list rather than an older one.
    slideInfo.angle = new ArrayList<Integer>();
    JSONArray angleArray = jsonObject.optJSONArray(StringUtil.decode(new byte[]{}, 206));
    if (angleArray != null) {
      for (int i = 0; i < angleArray.length(); i++) {
        slideInfo.angle.add((Integer) angleArray.opt(i));
      }
    }
  }

  private static JSONObject writeFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject jsonObject) {
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 73), slideInfo.angle);
    return json;
  }
}
