/*
 * Reads and writes the two string fields of a WebViewAppInfo, url and packageName, between the
 * model and a JSONObject, in the same way as RequestInfoJsonParser. On read, a missing key gives
 * an empty string and the text "null" is blanked; on write, null or empty strings are left out.
 */
package com.kwad.sdk.core.json.parser;

import com.text.util.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.runtime.internal.codec.decoder.StringDecoder;

import com.kwad.components.core.webview.bridge.model.WebViewAppInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewAppInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readWebViewAppInfoFields((WebViewAppInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeWebViewAppInfoFields((WebViewAppInfo) jsonModel, json);
  }

  private static void readWebViewAppInfoFields(WebViewAppInfo webViewAppInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    webViewAppInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 1));
    if (JSONObject.NULL.toString().equals(webViewAppInfo.url)) {
      webViewAppInfo.url = "";
    }
    webViewAppInfo.packageName = json.optString(StringHelper.decode(new byte[]{}, 81));
    if (JSONObject.NULL.toString().equals(webViewAppInfo.packageName)) {
      webViewAppInfo.packageName = "";
    }
  }

  /**
   * Returns the caller's JSONObject when one is given, or a new one otherwise. So toJson(model,
   * null) still yields an object, which is empty when both fields are blank.
   */
  private static JSONObject writeWebViewAppInfoFields(WebViewAppInfo webViewAppInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String url = webViewAppInfo.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), webViewAppInfo.url);
    }
    String packageName = webViewAppInfo.packageName;
    if (packageName != null && !packageName.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 41), webViewAppInfo.packageName);
    }
    return json;
  }
}
