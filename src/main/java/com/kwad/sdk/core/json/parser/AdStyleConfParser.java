/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject through the JsonParser interface.
 * parseJson and toJson only cast the model and hand it to the private static helpers. Reading
 * copies scalar settings with opt* lookups and builds two nested models, AdShowVideoH5Info and
 * NativeAdInfo, each of which parses its own sub-object. Writing puts most scalars only when they
 * are non-zero or true, so default values are left out of the output. Every JSON key comes from a
 * StringDecoder.decode or StringDecryptor.decrypt call.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.util.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import stringcodec.runtime.internal.core.util.StringDecoder;

import org.json.JSONObject;

public final class AdStyleConfParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonObject, JSONObject json) {
    // The cast throws ClassCastException if the model is any other JsonModel type, and toJson
    // below casts the same way.
    parseFromJson((AdInfo.AdStyleConfInfo) jsonObject, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
    return toJson((AdInfo.AdStyleConfInfo) jsonObject, json);
  }

  /**
   * A null json returns at once and leaves every field of object as it was. Otherwise each listed
   * field is overwritten, and a missing key yields 0, false or the given fallback.
   */
  private static void parseFromJson(AdInfo.AdStyleConfInfo object, JSONObject json) {
    if (json == null) {
      return;
    }
    
    object.fullScreenSkipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 94), new Integer(StringDecoder.decode(new byte[]{}, 105)));
    object.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 123), new Integer(StringDecoder.decode(new byte[]{}, 39)));
    // With no default given, optLong and optInt return 0 and optBoolean returns false for a key
    // that is missing or cannot be converted.
    object.closeDelaySeconds = json.optLong(StringDecoder.decode(new byte[]{}, 255));
    object.playableCloseSeconds = json.optLong(StringDecoder.decode(new byte[]{}, 66));
    object.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 181));
    // A fresh instance replaces any earlier one even when the key is absent, and in that case
    // optJSONObject hands null to its parseJson.
    object.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
    object.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 245)));
    object.adPushSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 100));
    object.adPushShowAfterTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, 104));
    object.adPushIntervalTime = json.optInt(StringDecoder.decode(new byte[]{}, 54), new Integer(StringDecoder.decode(new byte[]{}, 84)));
    object.nativeAdInfo = new AdInfo.NativeAdInfo();
    object.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 183)));
    object.useNativeForOuterLiveAd = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 95));
    object.adPushDownloadJumpType = json.optInt(StringDecoder.decode(new byte[]{}, 127));
    object.actionBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, 186));
    object.endCardType = json.optInt(StringDecryptor.decrypt(new byte[]{}, 82));
    object.confirmCardType = json.optInt(StringDecoder.decode(new byte[]{}, 220));
    object.innerAdType = json.optInt(StringDecryptor.decrypt(new byte[]{}, 203));
  }
  
  /**
   * When json is null a new JSONObject is filled; otherwise the caller's object is filled in place
   * and that same instance is returned.
   */
  private static JSONObject toJson(AdInfo.AdStyleConfInfo object, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // These two ints are written even when zero, unlike the zero-skipped fields below, so a zero
    // value still reaches the output.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), object.fullScreenSkipShowTime);
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), object.rewardSkipConfirmSwitch);
    
    // From here on, zero and false values are skipped. For example, a closeDelaySeconds of 0 adds
    // no key, and a reader calling optLong on the missing key gets 0 back.
    if (object.closeDelaySeconds != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 198), object.closeDelaySeconds);
    }
    
    if (object.playableCloseSeconds != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 72), object.playableCloseSeconds);
    }
    
    if (object.rewardVideoInteractSwitch) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 238), object.rewardVideoInteractSwitch);
    }
    
    // Nested models go through putModel whatever their content is.
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 91), object.adShowVideoH5Info);
    
    if (object.adPushSwitch) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), object.adPushSwitch);
    }
    
    if (object.adPushShowAfterTime != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 127), object.adPushShowAfterTime);
    }
    // adPushIntervalTime is written even when 0, while adPushShowAfterTime just above is left out
    // when 0.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), object.adPushIntervalTime);
    
    com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 237), object.nativeAdInfo);
    
    if (object.useNativeForOuterLiveAd) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), object.useNativeForOuterLiveAd);
    }
    
    if (object.adPushDownloadJumpType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), object.adPushDownloadJumpType);
    }
    
    if (object.actionBarType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 234), object.actionBarType);
    }
    
    if (object.endCardType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), object.endCardType);
    }
    
    if (object.confirmCardType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), object.confirmCardType);
    }
    
    if (object.innerAdType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), object.innerAdType);
    }
    return json;
  }
}
