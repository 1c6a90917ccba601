/*
 * Maps a coupon's display texts and fetch-time window between a CouponInfo model and a JSONObject.
 * parseJson and toJson cast the generic model and call the static reader and writer. Every field
 * is a string, so both directions apply one rule per field. Reading turns missing or null values
 * into empty strings. Writing skips empty or null strings, so a blank field never appears in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoderUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {
    /**
     * Passing any model other than CouponInfo fails with ClassCastException at this cast.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readCouponInfo((CouponInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCouponInfo((CouponInfo) model, json);
    }

    /**
     * A null source returns at once and leaves all nine fields untouched.
     */
    private static void readCouponInfo(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key, so after this block a field is never null once
        // the source object is present.
        couponInfo.displayName = json.optString(StringDecoder.decode(new byte[0], 31));
        // The JSON null arrives as the literal text "null" and is blanked here. The same check
        // follows every field below.
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = json.optString(StringDecoder.decode(new byte[0], 59));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = json.optString(StringDecoder.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = json.optString(StringDecoderUtil.decode(new byte[0], 19));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = json.optString(StringDecoder.decode(new byte[0], 147));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = json.optString(StringDecoder.decode(new byte[0], 207));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = json.optString(StringDecoderUtil.decode(new byte[0], 13));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // Start and end fetch times are kept as raw strings. No date parsing or validation happens
        // here, so malformed times pass through unchanged.
        couponInfo.startFetchTime = json.optString(StringDecoder.decode(new byte[0], 145));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = json.optString(StringDecoder.decode(new byte[0], 251));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    private static JSONObject writeCouponInfo(CouponInfo couponInfo, JSONObject json) {
        // A null target is replaced by a new object, which is the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        String displayName = couponInfo.displayName;
        // The null check must come before equals, or a null field would throw. Empty and null both
        // mean "not set" and produce no key. For example, a model whose only non-empty field is
        // displayType yields a JSON object with a single entry.
        if (displayName != null && !displayName.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 34), couponInfo.displayName);
        }
        String displayTitle = couponInfo.displayTitle;
        if (displayTitle != null && !displayTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 113), couponInfo.displayTitle);
        }
        String displayValue = couponInfo.displayValue;
        if (displayValue != null && !displayValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 185), couponInfo.displayValue);
        }
        String displayBase = couponInfo.displayBase;
        if (displayBase != null && !displayBase.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 201), couponInfo.displayBase);
        }
        String displayType = couponInfo.displayType;
        if (displayType != null && !displayType.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 170), couponInfo.displayType);
        }
        String displayActionWords = couponInfo.displayActionWords;
        if (displayActionWords != null && !displayActionWords.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 150), couponInfo.displayActionWords);
        }
        String displayDiscount = couponInfo.displayDiscount;
        if (displayDiscount != null && !displayDiscount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 165), couponInfo.displayDiscount);
        }
        String startFetchTime = couponInfo.startFetchTime;
        if (startFetchTime != null && !startFetchTime.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 130), couponInfo.startFetchTime);
        }
        String endFetchTime = couponInfo.endFetchTime;
        if (endFetchTime != null && !endFetchTime.equals("")) {
            JsonUtils.putValue(json, StringDecoderUtil.decode(new byte[0], 133), couponInfo.endFetchTime);
        }
        return json;
    }
}
