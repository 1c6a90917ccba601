/*
 * Maps AdMatrixInfo.SplashSlideInfo to and from JSON: two texts, a style code, a convert distance
 * and a nested DownloadTexts model. The public methods cast and delegate. Parsing turns absent
 * keys into "" and 0 and builds a fresh DownloadTexts each time. Writing leaves out empty texts
 * and zero numbers but always passes the nested model to JsonUtils.putJsonModel. Empty and zero
 * therefore act as unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashSlideInfo((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonSplashSlideInfo((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    private static void parseSplashSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" when the key is absent.
        splashSlideInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 229));
        // A JSON null comes back as the text "null"; keep it as empty instead
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        // The subtitle gets the same handling as the title.
        splashSlideInfo.subtitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // Style and distance read as 0 when missing or not numeric.
        splashSlideInfo.style = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 1));
        splashSlideInfo.convertDistance = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 52));
        // The nested model is replaced on every parse, so data from an earlier parse is dropped
        // even when the key is missing.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 62)));
    }

    private static JSONObject toJsonSplashSlideInfo(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" both count as no title and emit nothing.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 80), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 158), splashSlideInfo.convertDistance);
        }
        // The nested model is passed on with no check, unlike the scalar fields above.
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 151), splashSlideInfo.downloadTexts);
        return jSONObject;
    }
}
