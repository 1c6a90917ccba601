/*
 * Maps an AdMatrixInfo.AdInteractionInfo to and from a JSONObject, covering its style, media and
 * timing fields and four nested sub-models. Each public method casts the model and passes it to a
 * private static helper. Parsing builds a new ShakeInfo, RotateInfo, SplashSlideInfo and
 * SplashActionBarInfo and hands each one its own sub-object, and writing passes the same four
 * models to JsonUtils.putModel. The writer leaves out false and 0 values, but it always writes the
 * three fields whose parse default is read from a string.
 */
package com.kwad.sdk.core.json.parser;

import com.encoded.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import encoded.runtime.support.strings.decoding.StringDecoder;

import org.json.JSONObject;

public final class InteractionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel iJsonModel, JSONObject json) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) iJsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel iJsonModel, JSONObject json) {
        return buildInteractionJson((AdMatrixInfo.AdInteractionInfo) iJsonModel, json);
    }

    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo instance, JSONObject jsonObject) {
        // A null object leaves the instance untouched, including any nested models it already
        // holds.
        if (jsonObject == null) {
            return;
        }
        instance.interactiveStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 141));
        // The fallback for a missing key comes from parsing a string, so a non-numeric string
        // would throw NumberFormatException.
        instance.interactivityDefaultStyle = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 123), new Integer(StringDecoder.decode(new byte[]{}, 21)).intValue());
        instance.isMediaDisable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 220));
        // Same pattern for a long: the missing-key default is parsed with new Long, which throws
        // on a non-numeric string.
        instance.switchDefaultTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 204), new Long(TextDecoder.decode(new byte[]{}, 16)).longValue());
        // Each nested model is replaced by a new instance even when its key is absent.
        // optJSONObject then passes null, and how that null is handled is up to each model's own
        // parseJson.
        instance.shakeInfo = new AdMatrixInfo.ShakeInfo();
        instance.shakeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 239)));
        instance.rotateInfo = new AdMatrixInfo.RotateInfo();
        instance.rotateInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 187)));
        instance.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        instance.slideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 132)));
        instance.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        instance.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 212)));
        instance.tkDefaultTimeout = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 130), new Long(StringDecoder.decode(new byte[]{}, 244)).longValue());
    }

    private static JSONObject buildInteractionJson(AdMatrixInfo.AdInteractionInfo instance, JSONObject jsonObject) {
        // Callers may pass null to get a new object back.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out because optInt on a missing key gives 0 again.
        if (instance.interactiveStyle != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 101), instance.interactiveStyle);
        }
        // Always written, since a missing key would read back as the parsed default and not as
        // this value.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), instance.interactivityDefaultStyle);
        if (instance.isMediaDisable) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), instance.isMediaDisable);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 74), instance.switchDefaultTime);
        // Every nested model is handed to putModel, even if it is null or never parsed.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 111), instance.shakeInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 12), instance.rotateInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 34), instance.slideInfo);
        JsonUtils.putModel(jsonObject, TextDecoder.decode(new byte[]{}, 208), instance.splashActionBarInfo);
        // Always written, like switchDefaultTime, because its parse default is not 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), instance.tkDefaultTimeout);
        return jsonObject;
    }
}
