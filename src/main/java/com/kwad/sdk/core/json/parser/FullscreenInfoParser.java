/*
 * Copies a fullscreen show record between a FullscreenShowInfo model and a JSONObject, in both
 * directions. The public JsonParser methods cast the generic JsonModel to FullscreenShowInfo and
 * pass it to the private static helpers, so any other model type fails with ClassCastException.
 * Reading fills a long time value and an int count from their keys.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonParser {
    /**
     * A null object leaves the model untouched. A missing key makes optLong and optInt return 0,
     * so absent fields reset the model to zero.
     */
    private static void fromJson(com.kwad.components.ad.fullscreen.model.FullscreenShowInfo fullscreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        fullscreenInfo.showTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 45));
        fullscreenInfo.showCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 91));
    }

    /**
     * Zero is treated as unset, so a showTime or showCount of 0 is not written. A null target is
     * replaced by a fresh JSONObject, and that object is returned.
     */
    private static JSONObject toJson(com.kwad.components.ad.fullscreen.model.FullscreenShowInfo fullscreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (fullscreenInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 32), fullscreenInfo.showTime);
        }
        if (fullscreenInfo.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), fullscreenInfo.showCount);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonObject) {
        fromJson((com.kwad.components.ad.fullscreen.model.FullscreenShowInfo) jsonmodel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonObject) {
        return toJson((com.kwad.components.ad.fullscreen.model.FullscreenShowInfo) jsonmodel, jsonObject);
    }
}
