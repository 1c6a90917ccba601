/*
 * Converts a StatusInfo, including its nested splash and native request models and its list of
 * AdInfo, to and from a JSONObject. Parsing reads the two ints, creates each nested model and lets
 * its own parseJson fill it, then builds the list element by element. Writing adds the ints when
 * they are nonzero, nests the two models with JsonUtils.putModel and passes the list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link StatusInfo} as JSON.
 */
public final class StatusInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseStatusInfo((StatusInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toStatusInfoJson((StatusInfo) model, json);
    }
    private static void parseStatusInfo(StatusInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.code = json.optInt(StringDecoder.decode(new byte[]{}, 190));
        info.type = json.optInt(LegacyStringDecoder.decode(new byte[]{}, 58));
        // Both nested models are replaced with new instances on every parse, so fields from an
        // earlier parse do not survive. optJSONObject hands them null when the entry is absent or
        // not an object.
        info.splashAdInfo = new StatusInfo.SplashAdInfo();
        info.splashAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        info.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        info.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 237)));
        // The list starts empty, and an element that is not an object still adds an AdInfo, so the
        // list length matches the array length.
        info.adInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 242));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo item = new AdInfo();
                item.parseJson(array.optJSONObject(i));
                info.adInfoList.add(item);
            }
        }
    }
    private static JSONObject toStatusInfoJson(StatusInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            // A zero code or type is left out, while negative values are still written.
            if (info.code != 0) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 133), info
                        .code);
            }
            if (info.type != 0) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), info
                        .type);
            }
            JsonUtils.putModel(json, LegacyStringDecoder.decode(new byte[]{}, 85), info.splashAdInfo);
            JsonUtils.putModel(json, LegacyStringDecoder.decode(new byte[]{}, 237), info.nativeAdRequestInfo);
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), info.adInfoList);
        }
        return json;
    }
}
