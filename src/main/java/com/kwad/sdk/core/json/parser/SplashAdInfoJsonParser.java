/*
 * Converts StatusInfo.SplashAdInfo, a daily show count plus a nested SplashStyleControl, between
 * JSON and the model. The count is written only when non-zero; the nested control is rebuilt on
 * every read and handed to JsonUtils.putObject on every write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((StatusInfo.SplashAdInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((StatusInfo.SplashAdInfo) model, jsonObject);
  }

  private static void readFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    splashAdInfo.dailyShowCount = jsonObject.optInt(StringUtil.decode(new byte[]{}, 30));
    // The style control is recreated before parsing, so a payload without that key still replaces
    // any earlier control with a new instance given a null object.
    splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
    splashAdInfo.splashStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 173)));
  }

  private static JSONObject writeFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    int dailyShowCount = splashAdInfo.dailyShowCount;
    // A count of 0 is omitted because optInt would read it back as 0.
    if (dailyShowCount != 0) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 104), dailyShowCount);
    }
    JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 139), splashAdInfo.splashStyleControl);
    return json;
  }
}
