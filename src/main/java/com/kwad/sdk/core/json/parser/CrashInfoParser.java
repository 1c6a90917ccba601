/*
 * Converts crash-reporting settings, three string lists and a ratio, between a CrashInfo model and
 * a JSONObject. parseJson and toJson cast the model and delegate to the static reader and writer.
 * Unlike the sibling parsers, the writer emits every field unconditionally, including empty lists
 * and a zero ratio.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoderUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readCrashInfo((CrashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCrashInfo((CrashInfo) model, json);
    }

    private static void readCrashInfo(CrashInfo crashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is replaced by a new ArrayList on every read, so a missing array yields an
        // empty list rather than null or stale entries.
        crashInfo.primaryList = new ArrayList<>();
        JSONArray primaryArray = json.optJSONArray(StringDecoder.decode(new byte[0], 71));
        if (primaryArray != null) {
            for (int i = 0; i < primaryArray.length(); i++) {
                // The cast assumes every element is a string. A number or a JSON null element
                // makes this throw ClassCastException and abort the rest of the read.
                crashInfo.primaryList.add((String) primaryArray.opt(i));
            }
        }
        crashInfo.secondaryList = new ArrayList<>();
        JSONArray secondaryArray = json.optJSONArray(StringDecoderUtil.decode(new byte[0], 189));
        if (secondaryArray != null) {
            for (int i = 0; i < secondaryArray.length(); i++) {
                crashInfo.secondaryList.add((String) secondaryArray.opt(i));
            }
        }
        crashInfo.extraList = new ArrayList<>();
        JSONArray extraArray = json.optJSONArray(StringDecoderUtil.decode(new byte[0], 159));
        if (extraArray != null) {
            for (int i = 0; i < extraArray.length(); i++) {
                crashInfo.extraList.add((String) extraArray.opt(i));
            }
        }
        // When the ratio key is missing or not numeric, the fallback comes from parsing a decoded
        // string with new Double. That call throws NumberFormatException if the string is not a
        // number.
        crashInfo.ratio = json.optDouble(StringDecoderUtil.decode(new byte[0], 136), new Double(StringDecoder.decode(new byte[0], 13)).doubleValue());
    }

    private static JSONObject writeCrashInfo(CrashInfo crashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There are no default checks here: all four keys are written every time, with the list
        // objects passed as they are to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 190), crashInfo.primaryList);
        JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 249), crashInfo.secondaryList);
        JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 39), crashInfo.extraList);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 220), crashInfo.ratio);
        return json;
    }
}
