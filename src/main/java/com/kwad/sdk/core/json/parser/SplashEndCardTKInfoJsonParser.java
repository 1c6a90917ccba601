/*
 * Copies four splash end-card settings between an AdMatrixInfo.SplashEndCardTKInfo and a
 * JSONObject, in both directions. parseJson and toJson are the JsonParser entry points; each casts
 * the model and hands off to a private static helper. Reading fills two int fields and two boolean
 * fields, with a separate default for each when its key is absent. Writing puts all four fields,
 * even zero or false ones. Keys and defaults are produced at runtime by the two decoder classes.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoJsonParser implements JsonParser {

    /**
     * A null object returns at once, so the fields keep whatever values they held before.
     */
    private static void parseEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns the fallback when the key is missing or not convertible to int. The
        // fallback is parsed from a decoded string by new Integer, which throws
        // NumberFormatException if that string is not an integer.
        splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 206), new Integer(StringDecoder.decode(new byte[]{}, 103)).intValue());
        splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 113), new Integer(StringDecoder.decode(new byte[]{}, 63)).intValue());
        // new Boolean(String) yields true only for "true" in any letter case, so building this
        // default never throws.
        splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 111), new Boolean(StringDecoder.decode(new byte[]{}, 8)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 134), new Boolean(TextDecoder.decode(new byte[]{}, 132)).booleanValue());
    }

    /**
     * Unlike most helpers of this kind, no field is skipped on zero or false.
     */
    private static JSONObject toJsonEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 116), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 76), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject;
    }

    /**
     * Passing any other JsonModel subtype fails the cast with ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }
}
