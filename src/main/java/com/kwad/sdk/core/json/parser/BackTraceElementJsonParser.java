/*
 * Maps one crash stack-frame model to and from a JSON object, covering three strings, a long, an
 * int and a boolean. parseFields reads each key with org.json's opt getters, so absent keys give
 * "", 0 or false, and the literal null text becomes "". buildJson writes only fields holding
 * non-default values, into the given object or a new one. parseJson and toJson cast the generic
 * model and delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.ObfuscatedStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class BackTraceElementJsonParser implements JsonParser {
  private static void parseFields(
      BackTraceElement element, JSONObject json) {
    // A null source leaves every field of the element as it was.
    if (json == null) {
      return;
    }
    // optString yields the text "null" for a JSON null
    element.mLine = json.optString(ObfuscatedStrings.decode(new byte[]{}, 225));
    // Each string field gets this check, so a null value is stored as "" and, because buildJson
    // skips empty strings, is not written back out.
    if (JSONObject.NULL.toString().equals(element.mLine)) {
      element.mLine = "";
    }
    element.mMethodName = json.optString(ObfuscatedStrings.decode(new byte[]{}, 178));
    if (JSONObject.NULL.toString().equals(element.mMethodName)) {
      element.mMethodName = "";
    }
    element.mFileName = json.optString(StringDecoder.decode(new byte[]{}, 134));
    if (JSONObject.NULL.toString().equals(element.mFileName)) {
      element.mFileName = "";
    }
    // Missing or non-numeric values give 0 for both numeric fields, and the flag below falls back
    // to false.
    element.mLineNumber =
        json.optLong(StringDecoder.decode(new byte[]{}, 139));
    element.mIndex =
        json.optInt(ObfuscatedStrings.decode(new byte[]{}, 218));
    element.mNeedClustering =
        json.optBoolean(ObfuscatedStrings.decode(new byte[]{}, 164));
  }

  private static JSONObject buildJson(
      BackTraceElement element, JSONObject json) {
    // When a target object is passed, keys are added to it and the same instance is returned; keys
    // it already holds that are skipped below keep their old values.
    JSONObject result = json;
    if (result == null) {
      result = new JSONObject();
    }

    String str = element.mLine;
    // Null and empty strings are skipped, as are zero numbers and a false flag further down, so
    // default-valued fields produce no key at all.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(
          result,
          ObfuscatedStrings.decode(
              new byte[]{}, 191),
          element.mLine);
    }
    str = element.mMethodName;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(
          result, StringDecoder.decode(new byte[]{}, 23), element.mMethodName);
    }
    str = element.mFileName;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 94),
          element.mFileName);
    }
    long lineNumber = element.mLineNumber;
    if (lineNumber != 0) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 147),
          element.mLineNumber);
    }
    int i = element.mIndex;
    if (i != 0) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 230),
          element.mIndex);
    }
    boolean needClustering = element.mNeedClustering;
    if (needClustering) {
      JsonUtils.putValue(result,
          ObfuscatedStrings.decode(new byte[]{}, 183),
          element.mNeedClustering);
    }
    return result;
  }

  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject json) {
    // The cast throws ClassCastException if a model of another type is passed.
    parseFields((BackTraceElement) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject json) {
    return buildJson((BackTraceElement) jsonModel, json);
  }
}
