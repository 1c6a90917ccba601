/*
 * Maps three disable flags of SplashExtraDataImpl to and from JSON. parseJson and toJson cast the
 * model and delegate to static helpers. Reading uses optBoolean without a fallback, so a missing
 * or non-boolean key becomes false. Writing emits only the flags that are true, so false values
 * are left out of the output but read back as false.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseExtraData((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonExtraData((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    /**
     * A null object returns early and leaves the flags as they were.
     */
    private static void parseExtraData(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 244));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 138));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 229));
    }

    /**
     * With no object given, a new one is created and returned; otherwise the caller's object is
     * filled in and returned.
     */
    private static JSONObject toJsonExtraData(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // False is the read default, so leaving it out loses nothing when the object is parsed
        // again.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 255), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 146), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 107), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }
}
