/*
 * Copies an EventBuilder's status code, result code and three URL strings to and from a
 * JSONObject. parseJson and toJson cast the model and pass it to readFrom or writeTo. Reading maps
 * missing or JSON-null strings to "" and missing ints to 0. Writing leaves out exactly those
 * defaults and fills the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.EventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.TextDecoder;

import strings.runtime.support.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialStatusHandler implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // A model that is not an EventBuilder makes this cast throw ClassCastException.
    readFrom((EventBuilder) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeTo((EventBuilder) model, json);
  }

  private static void readFrom(EventBuilder event, JSONObject json) {
    if (json != null) {
      // Missing or non-numeric status and resultCode read as 0, the same value writeTo skips.
      event.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 12));
      event.resultCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 134));
      event.url = json.optString(StringDecoder.decodeString(new byte[]{}, 6));
      // A JSON null makes optString return the text "null"; mapping it to "" keeps the URL empty
      // instead of the literal word.
      if (JSONObject.NULL.toString().equals(event.url)) {
         event.url = "";
      }

      event.redirectUrl = json.optString(TextDecoder.decodeText(new byte[]{}, 147));
      if (JSONObject.NULL.toString().equals(event.redirectUrl)) {
         event.redirectUrl = "";
      }

      event.landingUrl = json.optString(TextDecoder.decodeText(new byte[]{}, 122));
      if (JSONObject.NULL.toString().equals(event.landingUrl)) {
         event.landingUrl = "";
      }

   }
  }

   // Only non-empty, non-default values are written.
   private static JSONObject writeTo(EventBuilder event, JSONObject json) {
      // The caller's object is reused when given, so its existing entries stay and matching keys
      // are overwritten.
      if (json == null) {
         json = new JSONObject();
      }

      // A status or resultCode of 0 is never written, so the reader cannot tell an explicit 0 from
      // a missing entry.
      if (event.status != 0) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 245), event.status);
      }

      if (event.resultCode != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 43), event.resultCode);
      }

      String value = event.url;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 65), event.url);
      }

      value = event.redirectUrl;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 114), event.redirectUrl);
      }

      value = event.landingUrl;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 212), event.landingUrl);
      }

      return json;
   }
}
