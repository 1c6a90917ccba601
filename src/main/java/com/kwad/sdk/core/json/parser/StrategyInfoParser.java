/*
 * Maps a RuleRecord to and from JSON: an integer id, a name, an integer type and status, and long
 * start and end times. parseJson and toJson cast the JsonModel and call static helpers. Reading
 * uses opt getters with zero or empty defaults, and writing omits any field still at that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.RuleRecord;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.primary.keyed.impl.StringDecoder;

import com.strings.secondary.StringUtil;

import org.json.JSONObject;

public final class StrategyInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readStrategyInfo((RuleRecord) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeStrategyInfo((RuleRecord) jsonmodel, jsonobject);
    }

    /**
     * A null object returns without changes. Otherwise every field is overwritten, so a missing
     * key resets it to 0 or the empty string.
     */
    private static void readStrategyInfo(RuleRecord ruleRecord, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }

        ruleRecord.ruleId = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 139));
        ruleRecord.ruleName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 238));
        // A JSON null comes back from optString as "null" and is replaced by the empty string, so
        // the writer later skips it.
        if (JSONObject.NULL.toString().equals(ruleRecord.ruleName)) {
            ruleRecord.ruleName = "";
        }
        ruleRecord.ruleType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 211));
        ruleRecord.ruleStatus = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 119));
        ruleRecord.startTime = jsonobject.optLong(StringUtil.decode(new byte[]{}, 219));
        ruleRecord.endTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 127));
    }

    /**
     * Example: a record with ruleId 5, an empty ruleName and all other fields 0 adds only the
     * ruleId key. Anything the passed object already held is kept.
     */
    private static JSONObject writeStrategyInfo(RuleRecord ruleRecord, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (ruleRecord.ruleId != 0) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 90), ruleRecord.ruleId);
        }
        String s = ruleRecord.ruleName;
        if (s != null && !s.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 172), ruleRecord.ruleName);
        }
        if (ruleRecord.ruleType != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 62), ruleRecord.ruleType);
        }
        if (ruleRecord.ruleStatus != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 234), ruleRecord.ruleStatus);
        }
        // Zero start or end times are left out, so after a round trip they read back as 0 again.
        if (ruleRecord.startTime != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 75), ruleRecord.startTime);
        }
        if (ruleRecord.endTime != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 163), ruleRecord.endTime);
        }
        return jsonobject1;
    }
}
