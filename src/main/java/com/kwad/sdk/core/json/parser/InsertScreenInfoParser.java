/*
 * Maps an AdInfo.AdInsertScreenInfo to and from a JSONObject: parseJson fills the model's
 * cycle-aggregate, auto-close and retain-window fields from the object, and toJson writes them
 * back. Both public methods cast the JsonModel and pass it to a private static helper, so the
 * parser keeps no state of its own. The writer leaves out any field that holds false, 0 or "". The
 * two fields whose parse default is read from a string are always written, so reading the output
 * again gives back the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.encoded.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import encoded.runtime.support.strings.decoding.StringDecoder;

import org.json.JSONObject;

public final class InsertScreenInfoParser implements JsonParser {
    /**
     * The cast throws ClassCastException if the model is not an AdInsertScreenInfo.
     */
    @Override
    public final void parseJson(JsonModel iJsonModel, JSONObject json) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) iJsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel iJsonModel, JSONObject json) {
        return buildInsertScreenJson((AdInfo.AdInsertScreenInfo) iJsonModel, json);
    }

    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo instance, JSONObject jsonObject) {
        // A null object leaves every field of the instance as it was, not reset to defaults.
        if (jsonObject == null) {
            return;
        }
        instance.cycleAggregateSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 182));
        // When the key is missing, the default comes from parsing a string as an Integer; a
        // non-numeric string would throw NumberFormatException here.
        instance.cycleAggregateDailyShowCount = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 243), new Integer(TextDecoder.decode(new byte[]{}, 112)).intValue());
        instance.cycleAggregateStyle = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 176));
        // This default is built the same way as the one above, so the same parsing rule holds.
        instance.cycleAggregateInterval = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 130), new Integer(StringDecoder.decode(new byte[]{}, 77)).intValue());
        instance.autoCloseTime = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 177));
        instance.retainWindowStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 120));
        instance.retainWindowText = jsonObject.optString(TextDecoder.decode(new byte[]{}, 115));
        // optString turns an explicit JSON null into the text "null", so that text is cleared to
        // "" and is not kept as the window text.
        if (JSONObject.NULL.toString().equals(instance.retainWindowText)) {
            instance.retainWindowText = "";
        }
        instance.retainWindowBasedAdShowCount = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 173));
        instance.retainWindowDailyShowCount = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 14));
    }

    private static JSONObject buildInsertScreenJson(AdInfo.AdInsertScreenInfo instance, JSONObject jsonObject) {
        // Callers may pass null and still get a filled object back.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False is not written, because parsing an absent key with optBoolean gives false again.
        if (instance.cycleAggregateSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 248), instance.cycleAggregateSwitch);
        }
        // Always written: on parse a missing key falls back to a parsed default, not to 0, so
        // leaving out a 0 would not give 0 back.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), instance.cycleAggregateDailyShowCount);
        if (instance.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 137), instance.cycleAggregateStyle);
        }
        // Always written for the same reason as the daily show count above.
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 13), instance.cycleAggregateInterval);
        if (instance.autoCloseTime != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 86), instance.autoCloseTime);
        }
        if (instance.retainWindowStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 84), instance.retainWindowStyle);
        }
        // Null and empty text are both left out; on parse a missing key reads back as "".
        if (instance.retainWindowText != null && !instance.retainWindowText.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 255), instance.retainWindowText);
        }
        if (instance.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 83), instance.retainWindowBasedAdShowCount);
        }
        if (instance.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), instance.retainWindowDailyShowCount);
        }
        return jsonObject;
    }
}
