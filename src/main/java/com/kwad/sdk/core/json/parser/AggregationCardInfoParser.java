/*
 * Converts AdMatrixInfo.AggregationCardInfo to and from JSON. parseJson and toJson cast the
 * JsonModel and hand off to static helpers. Reading fills two int fields and one long field from
 * the object. Writing puts them back, skipping the int fields only when they are zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.primary.keyed.impl.StringDecoder;

import com.strings.secondary.StringUtil;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonmodel, jsonobject);
    }

    /**
     * A null object leaves the model as it was. Otherwise a missing changeTime or maxTimesPerDay
     * key becomes 0.
     */
    private static void readAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationcardinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        aggregationcardinfo.changeTime = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 152));
        aggregationcardinfo.maxTimesPerDay = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 199));
        // intervalTime alone has an explicit fallback: a decoded string is parsed with
        // Long.valueOf and used when the key is absent or not numeric. If that string were not
        // numeric, Long.valueOf would throw NumberFormatException before the lookup ran.
        aggregationcardinfo.intervalTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 10), Long.valueOf(StringUtil.decode(new byte[]{}, 124)).longValue());
    }

    private static JSONObject writeAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationcardinfo, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (aggregationcardinfo.changeTime != 0) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 176), aggregationcardinfo.changeTime);
        }
        if (aggregationcardinfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 130), aggregationcardinfo.maxTimesPerDay);
        }
        // intervalTime is written with no default check, so a zero value still produces a key,
        // unlike the two fields above.
        JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 36), aggregationcardinfo.intervalTime);
        return jsonobject1;
    }
}
