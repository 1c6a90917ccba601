/*
 * Converts a crash backtrace model, which is a list of frame elements plus an int, to and from
 * JSON, handing each array entry to a fresh BackTraceElement to parse itself. Writing puts the
 * list in with no check and the int only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.ObfuscatedStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.runtime.text.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser implements JsonParser {
  private static void parseFields(
      Backtrace backtrace, JSONObject json) {
    if (json == null) {
      return;
    }

    // With a non-null json, the list is replaced on every parse, so earlier frames are dropped and
    // the list is empty when the array key is absent.
    backtrace.mBacktraces = new ArrayList();
    JSONArray array = json.optJSONArray(ObfuscatedStrings.decode(new byte[]{}, 200));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        BackTraceElement element = new BackTraceElement();
        // optJSONObject returns null for an entry that is not an object, and that null is what the
        // element receives.
        element.parseJson(array.optJSONObject(i));
        backtrace.mBacktraces.add(element);
      }
    }
    backtrace.mFrame =
        json.optInt(StringDecoder.decode(new byte[]{}, 160));
  }

  private static JSONObject buildJson(Backtrace backtrace, JSONObject json) {
    JSONObject result = json;
    if (result == null) {
      result = new JSONObject();
    }
    // Unlike the int below, the list is written without any default check.
    JsonUtils.putValue(result,
        StringDecoder.decode(new byte[]{}, 169),
        backtrace.mBacktraces);
    int i = backtrace.mFrame;
    if (i != 0) {
      JsonUtils.putValue(result,
          StringDecoder.decode(new byte[]{}, 45),
          backtrace.mFrame);
    }
    return result;
  }

  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject json) {
    parseFields((Backtrace) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject json) {
    return buildJson((Backtrace) jsonModel, json);
  }
}
