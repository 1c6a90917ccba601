/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailCommonInfo, three int settings, to and from JSON.
 * parseJson and toJson cast the model and pass it to static helpers that share no state. Reading
 * with optInt sets each field to 0 when its key is absent or not numeric. Writing skips every
 * field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class DetailCommonInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseDetailCommonInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonDetailCommonInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jSONObject);
    }

    private static void parseDetailCommonInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        // With no JSON, the model keeps its current values and no field is reset.
        if (jSONObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(StringCipher.decode(new byte[]{}, 231));
        detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(StringCipher.decode(new byte[]{}, 172));
        detailCommonInfo.rewardInteractionType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 63));
    }

    private static JSONObject toJsonDetailCommonInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        // Passing null gets a new JSONObject. Otherwise the fields are added to the caller's
        // object, which is also what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = detailCommonInfo.middleEndcardShowTime;
        // Zero is treated as unset: a middleEndcardShowTime of 0 adds nothing, while 5 adds 5.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 59), i);
        }
        int i2 = detailCommonInfo.rewardFullClickSwitch;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 167), i2);
        }
        int i3 = detailCommonInfo.rewardInteractionType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 193), i3);
        }
        return jSONObject;
    }
}
