/*
 * Converts an AdProductInfo.SpikeInfo, an end time and two stock counts, to and from JSON. Reading
 * uses opt getters that give 0 for missing or non-numeric values, and writing emits only non-zero
 * fields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.internal.impl.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdProductInfo.SpikeInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdProductInfo.SpikeInfo) model, jsonObject);
  }

  private static void readFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // endTime is read with optLong so a value beyond the int range is kept whole; the two counts
    // use optInt.
    spikeInfo.endTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 49));
    spikeInfo.soldStock = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 253));
    spikeInfo.originalStock = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 82));
  }

  private static JSONObject writeFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
    JSONObject json = jsonObject == null ? new JSONObject() : jsonObject;
    long endTime = spikeInfo.endTime;
    // Zero values are left out, matching the 0 a later read produces for a missing key; for
    // example soldStock 0 with originalStock 500 writes only the originalStock entry.
    if (endTime != 0) {
      JsonUtils.putValue(json, StringUtil.decode(new byte[]{}, 106), endTime);
    }
    int soldStock = spikeInfo.soldStock;
    if (soldStock != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), soldStock);
    }
    int originalStock = spikeInfo.originalStock;
    if (originalStock != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), originalStock);
    }
    return json;
  }
}
