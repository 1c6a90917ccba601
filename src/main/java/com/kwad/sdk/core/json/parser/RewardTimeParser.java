/*
 * Reads and writes the integer rewardTime of a RewardTimeInfo through a JSONObject, with the
 * public methods casting the model and calling private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardTimeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardTimeInfo) model, json);
    }

    private static void parseFields(RewardTimeInfo rewardTimeInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // A missing or non-numeric value sets rewardTime to 0 rather than keeping its previous
        // value, because optInt always returns a number.
        rewardTimeInfo.rewardTime = object.optInt(ByteStringUtil.decode(new byte[]{}, 174));
    }

    private static JSONObject writeFields(RewardTimeInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Negative values pass this check and are written; only exactly 0 is left out.
        if (object.rewardTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 206), object.rewardTime);
        }
        return json;
    }
}
