/*
 * Reads and writes the skipSecond count of a SplashSkipViewModel. The JsonParser methods cast to
 * that type and call the private helpers. A missing key parses as 0, and toJson omits the key when
 * the count is 0, matching that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipViewModelJsonParser implements JsonParser {

    /**
     * Null input leaves skipSecond unchanged instead of resetting it.
     */
    private static void parseSkipViewModel(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 199));
    }

    private static JSONObject toJsonSkipViewModel(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: skipSecond 5 is written, while skipSecond 0 returns the object with nothing
        // added.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSkipViewModel((SplashSkipViewModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonSkipViewModel((SplashSkipViewModel) jsonModel, jSONObject);
    }
}
