/*
 * Converts an AdInfo.AdBannerInfo to and from a JSONObject. The public parseJson and toJson cast
 * the generic model and hand it to the matching private static method. fromJson reads two ints and
 * a boolean, each under a key produced by a decoding call. toJson writes each field only when it
 * differs from 0 or false. Passing any other JsonModel type makes the cast throw
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdBannerInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((AdInfo.AdBannerInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo.AdBannerInfo) model, jsonObject);
    }

    private static void fromJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optBoolean give 0 and false when a key is absent or cannot be converted, so a
        // missing field resets the model value instead of keeping the old one.
        adBannerInfo.videoSoundType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 75));
        adBannerInfo.videoAutoPlayType = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 113));
        adBannerInfo.isSupportCarousel = jsonObject.optBoolean(lerq.oOOOoOOO(new byte[]{}, 48));
    }

    private static JSONObject toJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 79), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 125), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 202), adBannerInfo.isSupportCarousel);
        }
        return jsonObject;
    }
}
