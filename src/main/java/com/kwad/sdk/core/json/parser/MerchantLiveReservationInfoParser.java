/*
 * Maps the live-reservation card fields of AdMatrixInfo.MerchantLiveReservationInfo to and from a
 * JSONObject: four strings, an int count, two flags, a list of strings and one nested play-end
 * model that parses and writes itself. Reading fills every field, using org.json defaults for
 * missing keys. Writing drops scalar fields that hold their default, so the output carries only
 * values that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each string field follows the same rule: a JSON null or a missing key ends up as "",
        // never as the text "null".
        info.title = json.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        info.userHeadUrl = json.optString(StringDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(info.userHeadUrl)) {
            info.userHeadUrl = "";
        }
        // optInt yields 0 when the key is missing or its value can't be read as a number.
        info.bookUserCount = json.optInt(StringDecryptor.decode(new byte[]{}, 1));
        info.liveStartTime = json.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(info.liveStartTime)) {
            info.liveStartTime = "";
        }
        info.displayWeakCard = json.optBoolean(StringDecryptor.decode(new byte[]{}, 6));
        // The list is always rebuilt, so after parsing it is empty rather than null when the array
        // is absent.
        info.bookUserUrlList = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecryptor.decode(new byte[]{}, 174));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String, so a number, a nested object or a JSON null
                // element makes the cast throw ClassCastException.
                info.bookUserUrlList.add((String) array.opt(i));
            }
        }
        info.displayBookCount = json.optBoolean(StringDecoder.decode(new byte[]{}, 162));
        // The nested play-end model is created even without a matching key, and in that case it
        // receives null from optJSONObject.
        info.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        info.playEndCard.parseJson(json.optJSONObject(StringDecryptor.decode(new byte[]{}, 179)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), info.title);
        }
        if (info.userHeadUrl != null && !info.userHeadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decode(new byte[]{}, 226), info.userHeadUrl);
        }
        // Zero, false, null and empty values are skipped here, since parseFields falls back to
        // exactly those defaults for absent keys.
        if (info.bookUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), info.bookUserCount);
        }
        if (info.liveStartTime != null && !info.liveStartTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), info.liveStartTime);
        }
        if (info.displayWeakCard) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), info.displayWeakCard);
        }
        // The URL list is written with no null or emptiness check, unlike the scalar fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), info.bookUserUrlList);
        if (info.displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), info.displayBookCount);
        }
        JsonUtils.putModel(json, StringDecryptor.decode(new byte[]{}, 155), info.playEndCard);
        return json;
    }
}
