/*
 * Converts an AdProductInfo between object and JSON form. It holds six string fields (icon, name,
 * price, originPrice, volume, rating), a list of CouponInfo entries and a nested SpikeInfo kept in
 * seckillInfo. parseJson and toJson cast the generic model and delegate to private static helpers.
 * Reading maps the text "null" to "" in each string field, rebuilds the coupon list from scratch
 * and always creates a new SpikeInfo. Writing leaves out null or empty strings but always passes
 * the coupon list and the spike model to JsonUtils, which decides how they appear.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdProductInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdProductInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        // A null source returns before any field is touched, so couponList and seckillInfo keep
        // whatever they held before, possibly null.
        if (jSONObject == null) {
            return;
        }
        adProductInfo.icon = jSONObject.optString(StringCipher.decode(new byte[0], 98));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jSONObject.optString(StringDecoder.decode(new byte[0], 201));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        // Price stays a string. A numeric JSON value such as 12.5 is read by optString as "12.5".
        adProductInfo.price = jSONObject.optString(StringDecoder.decode(new byte[0], 195));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jSONObject.optString(StringCipher.decode(new byte[0], 55));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced even when the key is absent, so after parsing it is empty rather
        // than null. An array of two objects leaves two CouponInfo entries in array order.
        adProductInfo.couponList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 194));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // A non-object element makes optJSONObject return null, and a CouponInfo built
                // from that null is still added.
                couponInfo.parseJson(optJSONArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jSONObject.optString(StringDecoder.decode(new byte[0], 47));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jSONObject.optString(StringCipher.decode(new byte[0], 232));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // seckillInfo is always rebuilt, and its parseJson receives null when the key is missing.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 163)));
    }

    private static JSONObject toJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adProductInfo.icon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 241), adProductInfo.icon);
        }
        String str2 = adProductInfo.name;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 180), adProductInfo.name);
        }
        String str3 = adProductInfo.price;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 29), adProductInfo.price);
        }
        String str4 = adProductInfo.originPrice;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 203), adProductInfo.originPrice);
        }
        // The coupon list is written with no emptiness check, unlike the string fields around it.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 80), adProductInfo.couponList);
        String str5 = adProductInfo.volume;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 243), adProductInfo.volume);
        }
        String str6 = adProductInfo.rating;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 33), adProductInfo.rating);
        }
        // The spike model goes to putModel as is, with no null check in this method.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 176), adProductInfo.seckillInfo);
        return jSONObject;
    }
}
