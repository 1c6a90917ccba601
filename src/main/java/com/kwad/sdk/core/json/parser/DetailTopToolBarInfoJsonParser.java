/*
 * Maps AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo between JSON and the model: two long
 * durations, three strings and an int style. The interface methods cast the JsonModel and forward
 * it to private static helpers. Parsing reads every field with org.json opt getters, so absent
 * keys become 0 or an empty string. Serialising adds only non-default fields to the supplied
 * JSONObject, or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseDetailTopToolBarInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonDetailTopToolBarInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jSONObject);
    }

    private static void parseDetailTopToolBarInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong is used for callButtonShowTime and maxTimeOut, which keeps values beyond the int
        // range. A missing or non-numeric value gives 0.
        detailTopToolBarInfo.callButtonShowTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 70));
        detailTopToolBarInfo.callButtonDescription = jSONObject.optString(StringCipher.decode(new byte[]{}, 226));
        // A JSON null reaches here as the string "null" from optString and is stored as empty. The
        // same is done for rewardIconUrl and rewardCallDescription.
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = jSONObject.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        // style is read as an int and defaults to 0 when absent.
        detailTopToolBarInfo.style = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 1));
        detailTopToolBarInfo.maxTimeOut = jSONObject.optLong(StringCipher.decode(new byte[]{}, 48));
    }

    private static JSONObject toJsonDetailTopToolBarInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = detailTopToolBarInfo.callButtonShowTime;
        // Longs are compared against 0 the same way ints are: a callButtonShowTime of 0 is
        // omitted, while 3000 is written as 3000.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), j);
        }
        String str = detailTopToolBarInfo.callButtonDescription;
        // Strings are written only when they are neither null nor empty, so a string that parsing
        // set to empty is left out.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 100), detailTopToolBarInfo.callButtonDescription);
        }
        String str2 = detailTopToolBarInfo.rewardIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 223), detailTopToolBarInfo.rewardIconUrl);
        }
        String str3 = detailTopToolBarInfo.rewardCallDescription;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 147), detailTopToolBarInfo.rewardCallDescription);
        }
        int i = detailTopToolBarInfo.style;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 128), i);
        }
        long j2 = detailTopToolBarInfo.maxTimeOut;
        // maxTimeOut follows the same rule as callButtonShowTime: a zero value is omitted.
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 217), j2);
        }
        return jSONObject;
    }
}
