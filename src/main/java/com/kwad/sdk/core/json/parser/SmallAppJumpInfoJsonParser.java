/*
 * Reads and writes the three string fields of an AdInfo.SmallAppJumpInfo: the jump URL, an origin
 * id and a media small-app id. Each field is optional in both directions; an absent key reads as
 * "", and an empty or null field writes nothing, so the helpers never add keys for values that are
 * not set.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdInfo.SmallAppJumpInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdInfo.SmallAppJumpInfo) model, jsonObject);
  }

  private static void readFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
    // A null object returns early and leaves the current fields unchanged.
    if (jsonObject == null) {
      return;
    }
    smallAppJumpInfo.smallAppJumpUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 230));
    // optString returns "null" for a JSON null value; mapping it to "" keeps that literal text
    // from being taken as a real URL or id.
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
      smallAppJumpInfo.smallAppJumpUrl = "";
    }
    smallAppJumpInfo.originId = jsonObject.optString(StringUtil.decode(new byte[]{}, 211));
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
      smallAppJumpInfo.originId = "";
    }
    smallAppJumpInfo.mediaSmallAppId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 220));
    if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
      smallAppJumpInfo.mediaSmallAppId = "";
    }
  }

  private static JSONObject writeFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
    // Writes into the caller's object if there is one, otherwise into a new one, and returns
    // whichever was used.
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
    if (smallAppJumpUrl != null && !smallAppJumpUrl.equals("")) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 52), smallAppJumpInfo.smallAppJumpUrl);
    }
    String originId = smallAppJumpInfo.originId;
    if (originId != null && !originId.equals("")) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 253), smallAppJumpInfo.originId);
    }
    String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
    if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), smallAppJumpInfo.mediaSmallAppId);
    }
    return json;
  }
}
