/*
 * Maps an AdBid to and from a JSONObject: parseJson and toJson only cast the model and hand off to
 * two private static helpers. Reading fills the creative and material ids, two ecpm figures and a
 * win-notice URL with org.json opt getters, so absent keys leave defaults instead of throwing.
 * Writing skips fields still at their default, zero or empty, so reading the output back gives the
 * same values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    // The cast throws ClassCastException if a JsonModel of any other type is passed in.
    readFields((AdBid) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdBid) model, jsonObject);
  }

  private static void readFields(AdBid adBid, JSONObject jsonObject) {
    // A null object leaves every field of adBid as it was; nothing is reset.
    if (jsonObject == null) {
      return;
    }
    adBid.creativeId = jsonObject.optLong(StringUtil.decode(new byte[]{}, 7));
    adBid.ecpm = jsonObject.optLong(StringUtil.decode(new byte[]{}, 14));
    adBid.bidEcpm = jsonObject.optInt(StringUtil.decode(new byte[]{}, 22));
    adBid.winNoticeUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 87));
    // optString turns a key holding JSON null into the text "null"; this maps it back to "", the
    // same value an absent key gives.
    if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
      adBid.winNoticeUrl = "";
    }
    adBid.materialId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 40));
    if (JSONObject.NULL.toString().equals(adBid.materialId)) {
      adBid.materialId = "";
    }
  }

  private static JSONObject writeFields(AdBid adBid, JSONObject jsonObject) {
    // Fields are added to the caller's object when one is given, so its existing keys stay; only a
    // null argument gets a new object.
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    long creativeId = adBid.creativeId;
    // Zero is omitted because optLong yields 0 for a missing key, so creativeId 0 or ecpm 0
    // round-trips without being written.
    if (creativeId != 0) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 34), creativeId);
    }
    long ecpm = adBid.ecpm;
    if (ecpm != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), ecpm);
    }
    int bidEcpm = adBid.bidEcpm;
    if (bidEcpm != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), bidEcpm);
    }
    String winNoticeUrl = adBid.winNoticeUrl;
    if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), adBid.winNoticeUrl);
    }
    String materialId = adBid.materialId;
    if (materialId != null && !materialId.equals("")) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 152), adBid.materialId);
    }
    return json;
  }
}
