/*
 * Reads and writes a DataInfo: autoplay and mute flags, a show time and a duration. Booleans come
 * from optBoolean, which gives false for missing keys, and the numbers default to 0 in the same
 * way. Writing mirrors those defaults by emitting a flag only when true and a number only when
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaConfigJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((DataInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((DataInfo) model, jsonObject);
  }

  private static void readFields(DataInfo dataInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optBoolean also accepts the strings "true" and "false" in any case; any other value reads as
    // false.
    dataInfo.autoPlay = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 206));
    dataInfo.muted = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 160));
    dataInfo.showTime = jsonObject.optInt(StringUtil.decode(new byte[]{}, 92));
    dataInfo.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 64));
  }

  private static JSONObject writeFields(DataInfo dataInfo, JSONObject jsonObject) {
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    boolean autoPlay = dataInfo.autoPlay;
    // false is never written, so a DataInfo with autoPlay false and muted true produces only the
    // muted entry.
    if (autoPlay) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), autoPlay);
    }
    boolean muted = dataInfo.muted;
    if (muted) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), muted);
    }
    int showTime = dataInfo.showTime;
    if (showTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), showTime);
    }
    long duration = dataInfo.duration;
    if (duration != 0) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 87), duration);
    }
    return json;
  }
}
