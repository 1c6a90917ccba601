/*
 * Copies the single visibility int of a VisibilityInfo to and from a JSONObject. readFrom defaults
 * it to 0 and writeTo leaves it out when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityChangeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.TextDecoder;

import strings.runtime.support.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class VisibilityHandler implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFrom((VisibilityChangeHandler.VisibilityInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeTo((VisibilityChangeHandler.VisibilityInfo) model, json);
  }

  private static void readFrom(VisibilityChangeHandler.VisibilityInfo state, JSONObject json) {
    if (json != null) {
      // A missing or non-numeric entry gives 0; a null json leaves the existing value unchanged.
      state.visibility = json.optInt(StringDecoder.decodeString(new byte[]{}, 41));
    }
  }

  // A zero visibility is not written.
  private static JSONObject writeTo(VisibilityChangeHandler.VisibilityInfo state, JSONObject json) {
    // Without a target object a new one is created; otherwise the given object is filled and
    // returned.
    if (json == null) {
      json = new JSONObject();
    }

    if (state.visibility != 0) {
      JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 46), state.visibility);
    }

    return json;
  }
}
