/*
 * Converts the AdWebCardInfo nested in AdStyleInfo.PlayEndInfo to and from JSON. It covers two
 * long type values, a card URL and a data string, a play count and two long timings. parseJson and
 * toJson cast the model and hand off to static helpers. Whatever is read as 0 or empty is left out
 * when written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.primary.keyed.impl.StringDecoder;

import com.strings.secondary.StringUtil;

import org.json.JSONObject;

public final class WebCardInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readCardInfo((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeCardInfo((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonmodel, jsonobject);
    }

    /**
     * A null object leaves the model as it was. Otherwise each field is assigned, and a missing
     * key becomes 0 or the empty string.
     */
    private static void readCardInfo(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adwebcardinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optLong also accepts doubles and numeric strings, truncating them, so a value of 2.9 is
        // stored as 2.
        adwebcardinfo.typeLandscape = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 166));
        adwebcardinfo.typePortrait = jsonobject.optLong(StringUtil.decode(new byte[]{}, 175));
        adwebcardinfo.cardUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 225));
        // The text "null" that optString returns for a JSON null is replaced by the empty string,
        // so it neither stays in the URL field nor gets written back.
        if (JSONObject.NULL.toString().equals(adwebcardinfo.cardUrl)) {
            adwebcardinfo.cardUrl = "";
        }
        adwebcardinfo.cardData = jsonobject.optString(StringDecoder.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(adwebcardinfo.cardData)) {
            adwebcardinfo.cardData = "";
        }
        adwebcardinfo.cardShowPlayCount = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 56));
        adwebcardinfo.cardShowTime = jsonobject.optLong(StringUtil.decode(new byte[]{}, 98));
        adwebcardinfo.cardDelayTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 6));
    }

    /**
     * Adds keys to the passed object when it is non-null, and otherwise builds a new one. Either
     * way the filled object is returned.
     */
    private static JSONObject writeCardInfo(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adwebcardinfo, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (adwebcardinfo.typeLandscape != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 7), adwebcardinfo.typeLandscape);
        }
        if (adwebcardinfo.typePortrait != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 124), adwebcardinfo.typePortrait);
        }
        String s = adwebcardinfo.cardUrl;
        if (s != null && !s.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 246), adwebcardinfo.cardUrl);
        }
        String s1 = adwebcardinfo.cardData;
        if (s1 != null && !s1.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 240), adwebcardinfo.cardData);
        }
        // A play count of 0 is never written, so it cannot be told apart from a missing count
        // after a round trip.
        if (adwebcardinfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 254), adwebcardinfo.cardShowPlayCount);
        }
        if (adwebcardinfo.cardShowTime != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 46), adwebcardinfo.cardShowTime);
        }
        // The delay time follows the same rule: only a non-zero value adds a key.
        if (adwebcardinfo.cardDelayTime != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 62), adwebcardinfo.cardDelayTime);
        }
        return jsonobject1;
    }
}
