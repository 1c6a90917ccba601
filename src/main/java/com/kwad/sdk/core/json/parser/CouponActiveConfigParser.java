/*
 * Converts a coupon activity configuration between its model object and a JSONObject, in both
 * directions. parseJson and toJson only cast the generic model and hand off to the static reader
 * and writer. Reading fills scalar fields and then builds three nested models, each parsing its
 * own sub-object. Writing omits scalars that still hold their defaults and always delegates the
 * nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoderUtil;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {
    /**
     * The cast throws ClassCastException if a JsonModel of any other type is passed, so callers
     * must pair this parser with SdkConfigData.CouponActiveConfig.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readCouponActiveConfig((SdkConfigData.CouponActiveConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCouponActiveConfig((SdkConfigData.CouponActiveConfig) model, json);
    }

    /**
     * With a null source the model is left exactly as it was, so earlier values survive; nothing
     * is reset.
     */
    private static void readCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so absent and zero look the same
        // here.
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(new byte[0], 169));
        couponActiveConfig.title = json.optString(StringDecoderUtil.decode(new byte[0], 240));
        // A JSON null comes back from optString as the text "null", so that text is mapped to an
        // empty string. A genuine string value "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(StringDecoder.decode(new byte[0], 172));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(StringDecoder.decode(new byte[0], 129));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(StringDecoder.decode(new byte[0], 203));
        couponActiveConfig.videoSeconds = json.optInt(StringDecoderUtil.decode(new byte[0], 99));
        // Fresh nested objects are created on every read, even when the sub-object is absent and
        // optJSONObject returns null. Any previous nested state is therefore discarded.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(json.optJSONObject(StringDecoderUtil.decode(new byte[0], 97)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(json.optJSONObject(StringDecoderUtil.decode(new byte[0], 21)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 1)));
    }

    private static JSONObject writeCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // A null target gets a new object, so the method always returns a usable JSONObject.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and empty or null strings are not written, mirroring the reader, where a missing
        // key yields 0 or "" again.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 123), couponActiveConfig.popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 115), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (secondTitle != null && !secondTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 28), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (bottomTitle != null && !bottomTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 239), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 6), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 213), couponActiveConfig.videoSeconds);
        }
        // The nested models are handed over without a null check. What happens for a null model
        // depends on JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 155), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(json, StringDecoderUtil.decode(new byte[0], 67), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 186), couponActiveConfig.activityInfo);
        return json;
    }
}
