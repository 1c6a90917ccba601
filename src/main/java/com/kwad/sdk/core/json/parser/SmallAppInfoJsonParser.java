/*
 * Converts a small app's commercial info, a status code plus six text fields such as URL, title
 * and button text, between a JSONObject and its model. parseJson and toJson cast the model and
 * call private static helpers that read or write each field in a fixed order. Reading uses
 * org.json opt getters so missing keys yield 0 or "", and writing leaves out any field holding
 * that same default, so sparse JSON stays sparse after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.commercial.smallApp.SmallAppCommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class SmallAppInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((SmallAppCommercialInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((SmallAppCommercialInfo) model, jsonObject);
  }

  private static void readFields(SmallAppCommercialInfo smallAppCommercialInfo, JSONObject jsonObject) {
    // With a null object the model keeps all of its earlier values.
    if (jsonObject == null) {
      return;
    }
    // status falls back to 0 when the key is missing or its value is not numeric.
    smallAppCommercialInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 106));
    smallAppCommercialInfo.url = jsonObject.optString(StringUtil.decode(new byte[]{}, 109));
    // Each text field gets the same guard: a JSON null comes back from optString as "null", which
    // is reset to "" so callers only test for empty. For example, a payload whose title is null
    // yields title "" rather than "null".
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.url)) {
      smallAppCommercialInfo.url = "";
    }
    smallAppCommercialInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 252));
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.title)) {
      smallAppCommercialInfo.title = "";
    }
    smallAppCommercialInfo.iconUrl = jsonObject.optString(StringUtil.decode(new byte[]{}, 147));
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.iconUrl)) {
      smallAppCommercialInfo.iconUrl = "";
    }
    smallAppCommercialInfo.subtitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 211));
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.subtitle)) {
      smallAppCommercialInfo.subtitle = "";
    }
    smallAppCommercialInfo.buttonText = jsonObject.optString(StringUtil.decode(new byte[]{}, 35));
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.buttonText)) {
      smallAppCommercialInfo.buttonText = "";
    }
    smallAppCommercialInfo.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, 145));
    if (JSONObject.NULL.toString().equals(smallAppCommercialInfo.extra)) {
      smallAppCommercialInfo.extra = "";
    }
  }

  private static JSONObject writeFields(SmallAppCommercialInfo smallAppCommercialInfo, JSONObject jsonObject) {
    // A given object is extended in place and returned; a null one is replaced by a new
    // JSONObject.
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    int status = smallAppCommercialInfo.status;
    // A status of 0 is not written, because reading an absent key gives 0 anyway.
    if (status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), status);
    }
    String url = smallAppCommercialInfo.url;
    // Strings are written only when non-null and non-empty, so both null and "" leave the key out.
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), smallAppCommercialInfo.url);
    }
    String title = smallAppCommercialInfo.title;
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 111), smallAppCommercialInfo.title);
    }
    String iconUrl = smallAppCommercialInfo.iconUrl;
    if (iconUrl != null && !iconUrl.equals("")) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 133), smallAppCommercialInfo.iconUrl);
    }
    String subtitle = smallAppCommercialInfo.subtitle;
    if (subtitle != null && !subtitle.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), smallAppCommercialInfo.subtitle);
    }
    String buttonText = smallAppCommercialInfo.buttonText;
    if (buttonText != null && !buttonText.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), smallAppCommercialInfo.buttonText);
    }
    String extra = smallAppCommercialInfo.extra;
    if (extra != null && !extra.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), smallAppCommercialInfo.extra);
    }
    return json;
  }
}
