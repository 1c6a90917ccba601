/*
 * Converts the base details of a photo item to and from JSON: an id, text fields, sizes, counts,
 * times, a source type and a toolbar flag. parseFields reads each key with org.json opt getters,
 * mapping absent keys to "", 0 or false and the literal null text to "". The two watermark fields
 * instead fall back to numbers parsed from strings returned by decode calls. buildJson skips null
 * or empty strings, zero numbers and a false flag, but always writes both watermark fields.
 * parseJson and toJson cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.ObfuscatedStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser {
  private static void parseFields(
      PhotoInfo.BaseInfo info, JSONObject json) {
    // With null json the model keeps all its previous field values.
    if (json == null) {
      return;
    }

    // optString yields the text "null" for a JSON null
    info.photoId = json.optLong(ObfuscatedStrings.decode(new byte[]{}, 169));
    info.sdkExtraData = json.optString(ObfuscatedStrings.decode(new byte[]{}, 80));
    if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
      info.sdkExtraData = "";
    }
    info.title = json.optString(ObfuscatedStrings.decode(new byte[]{}, 40));
    if (JSONObject.NULL.toString().equals(info.title)) {
      info.title = "";
    }
    // Both sizes read as 0 when absent, so a missing size cannot be told apart from a real 0.
    info.photoDescribeSize =
        json.optInt(ObfuscatedStrings.decode(new byte[]{}, 125));
    info.photoTitleSize =
        json.optInt(ObfuscatedStrings.decode(new byte[]{}, 246));
    info.shareUrl = json.optString(ObfuscatedStrings.decode(new byte[]{}, 112));
    if (JSONObject.NULL.toString().equals(info.shareUrl)) {
      info.shareUrl = "";
    }
    // The fallback comes from parsing a decoded string with new Integer, and it is used only when
    // the key is missing or not numeric; that parse still runs on every call, whether or not the
    // key is present.
    info.waterMarkPosition = json.optInt(
        StringDecoder.decode(new byte[]{}, 104), new Integer(ObfuscatedStrings.decode(new byte[]{}, 6)));
    // Same pattern with new Long for the show duration, so its fallback can differ from the 0 that
    // the other long fields get.
    info.waterMarkShowDuration = json.optLong(
        ObfuscatedStrings.decode(new byte[]{}, 212), new Long(ObfuscatedStrings.decode(new byte[]{}, 146)));
    info.recoExt = json.optString(StringDecoder.decode(new byte[]{}, 245));
    if (JSONObject.NULL.toString().equals(info.recoExt)) {
      info.recoExt = "";
    }
    // Counts and times read as 0 when absent, and none of them is checked for negative values.
    info.likeCount =
        json.optLong(ObfuscatedStrings.decode(new byte[]{}, 36));
    info.commentCount =
        json.optLong(StringDecoder.decode(new byte[]{}, 67));
    info.viewCount =
        json.optLong(StringDecoder.decode(new byte[]{}, 65));
    info.createTime =
        json.optLong(ObfuscatedStrings.decode(new byte[]{}, 54));
    info.videoDesc = json.optString(StringDecoder.decode(new byte[]{}, 158));
    if (JSONObject.NULL.toString().equals(info.videoDesc)) {
      info.videoDesc = "";
    }
    info.playTimes =
        json.optLong(ObfuscatedStrings.decode(new byte[]{}, 161));
    info.videoUrlCacheTime =
        json.optLong(StringDecoder.decode(new byte[]{}, 165));
    info.contentSourceType =
        json.optInt(StringDecoder.decode(new byte[]{}, 249));
    // optBoolean gives false when the key is missing or holds anything other than a boolean or the
    // text true or false.
    info.toolbarDisable =
        json.optBoolean(StringDecoder.decode(new byte[]{}, 161));
  }

  private static JSONObject buildJson(
      PhotoInfo.BaseInfo info, JSONObject json) {
    // A caller-supplied object receives the keys in place and is returned; keys it already has are
    // not cleared when a field is skipped.
    JSONObject result = json;
    if (result == null) {
      result = new JSONObject();
    }

    long value = info.photoId;
    // Zero stands for unset here, so an id of 0 leaves no key in the output.
    if (value != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 45), info.photoId);
    }
    String str = info.sdkExtraData;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 93),
          info.sdkExtraData);
    }
    str = info.title;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 37), info.title);
    }
    int i = info.photoDescribeSize;
    if (i != 0) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 87),
          info.photoDescribeSize);
    }
    i = info.photoTitleSize;
    if (i != 0) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 221),
          info.photoTitleSize);
    }
    str = info.shareUrl;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 80),
          info.shareUrl);
    }
    // Both watermark values are written with no default check, so they appear even when they equal
    // 0.
    JsonUtils.putValue(result,
        StringDecoder.decode(new byte[]{}, 23),
        info.waterMarkPosition);
    JsonUtils.putValue(result,
        StringDecoder.decode(new byte[]{}, 215),
        info.waterMarkShowDuration);
    str = info.recoExt;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 123),
          info.recoExt);
    }
    value = info.likeCount;
    if (value != 0) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 34), info.likeCount);
    }
    value = info.commentCount;
    if (value != 0) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 137),
          info.commentCount);
    }
    value = info.viewCount;
    if (value != 0) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 175), info.viewCount);
    }
    value = info.createTime;
    if (value != 0) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 187),
          info.createTime);
    }
    str = info.videoDesc;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 1), info.videoDesc);
    }
    value = info.playTimes;
    if (value != 0) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 229), info.playTimes);
    }
    value = info.videoUrlCacheTime;
    if (value != 0) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 122),
          info.videoUrlCacheTime);
    }
    int contentSourceType = info.contentSourceType;
    if (contentSourceType != 0) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 115),
          info.contentSourceType);
    }
    boolean toolbarDisable = info.toolbarDisable;
    // Only a true flag is written; false produces no key.
    if (toolbarDisable) {
      JsonUtils.putValue(result, ObfuscatedStrings.decode(new byte[]{}, 219), info.toolbarDisable);
    }
    return result;
  }

  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject json) {
    // Throws ClassCastException when the model is not a PhotoInfo.BaseInfo.
    parseFields((PhotoInfo.BaseInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject json) {
    return buildJson((PhotoInfo.BaseInfo) jsonModel, json);
  }
}
