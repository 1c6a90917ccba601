/*
 * Maps AdMatrixInfo.SplashActionBarInfo, a title plus a nested DownloadTexts model, to and from
 * JSON. The title follows the usual rule of "" for absent or JSON-null values, while the nested
 * object is parsed by its own parseJson on read and passed to JsonUtils.putObject on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    splashActionBarInfo.title = jsonObject.optString(StringUtil.decode(new byte[]{}, 98));
    if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
      splashActionBarInfo.title = "";
    }
    // A new DownloadTexts always replaces the old one, even when the key is missing; optJSONObject
    // then passes null to its parseJson.
    splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    splashActionBarInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringUtil.decode(new byte[]{}, 139)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    String title = splashActionBarInfo.title;
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), splashActionBarInfo.title);
    }
    // Unlike title, downloadTexts is passed on without any null or emptiness check.
    JsonUtils.putObject(json, StringUtil.decode(new byte[]{}, 193), splashActionBarInfo.downloadTexts);
    return json;
  }
}
