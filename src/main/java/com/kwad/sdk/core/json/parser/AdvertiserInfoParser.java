/*
 * Maps an AdInfo.AdvertiserInfo model to and from a JSONObject through the JsonParser interface.
 * parseJson and toJson each cast the generic JsonModel and hand off to a private static reader or
 * writer. The reader copies numeric, boolean and string fields with the org.json opt getters, so
 * absent keys fall back to defaults. The writer emits only fields that differ from those defaults.
 * Every key name is produced at run time by a StringDecoder or StringUtil decode call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.primary.keyed.impl.StringDecoder;

import com.strings.secondary.StringUtil;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonParser {
    /**
     * The cast throws ClassCastException if a model of another type is passed, so callers must
     * pair this parser with AdvertiserInfo instances.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readAdvertiserInfo((AdInfo.AdvertiserInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeAdvertiserInfo((AdInfo.AdvertiserInfo) jsonmodel, jsonobject);
    }

    /**
     * A null object returns at once and leaves the model untouched, so its fields keep their
     * earlier values. For a non-null object every field is assigned, and a missing key gives 0,
     * false or the empty string.
     */
    private static void readAdvertiserInfo(AdInfo.AdvertiserInfo advertiserinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        advertiserinfo.userId = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 86));
        advertiserinfo.userName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 120));
        // JSONObject.NULL.toString() is "null", and optString returns that text for a JSON null.
        // The check stores the empty string instead, which also happens for a real "null" string.
        // The same guard follows each string field below.
        if (JSONObject.NULL.toString().equals(advertiserinfo.userName)) {
            advertiserinfo.userName = "";
        }
        advertiserinfo.rawUserName = jsonobject.optString(StringUtil.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(advertiserinfo.rawUserName)) {
            advertiserinfo.rawUserName = "";
        }
        advertiserinfo.userGender = jsonobject.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(advertiserinfo.userGender)) {
            advertiserinfo.userGender = "";
        }
        advertiserinfo.portraitUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(advertiserinfo.portraitUrl)) {
            advertiserinfo.portraitUrl = "";
        }
        advertiserinfo.adAuthorText = jsonobject.optString(StringUtil.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(advertiserinfo.adAuthorText)) {
            advertiserinfo.adAuthorText = "";
        }
        advertiserinfo.authorIconGuide = jsonobject.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(advertiserinfo.authorIconGuide)) {
            advertiserinfo.authorIconGuide = "";
        }
        advertiserinfo.followed = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 227));
        advertiserinfo.fansCount = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 40));
        advertiserinfo.brief = jsonobject.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(advertiserinfo.brief)) {
            advertiserinfo.brief = "";
        }
    }

    /**
     * When no target is given, a fresh JSONObject is created; otherwise keys are added to the
     * caller's object. Fields at their default value (0, false, null or empty) are skipped, so
     * reading an object that lacks a key and writing the model back adds nothing for that key.
     */
    private static JSONObject writeAdvertiserInfo(AdInfo.AdvertiserInfo advertiserinfo, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (advertiserinfo.userId != 0L) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 254), advertiserinfo.userId);
        }
        String s = advertiserinfo.userName;
        // Example: a userName of null or "" adds no key, while "abc" is stored under the decoded
        // key.
        if (s != null && !s.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 253), advertiserinfo.userName);
        }
        String s1 = advertiserinfo.rawUserName;
        if (s1 != null && !s1.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 40), advertiserinfo.rawUserName);
        }
        String s2 = advertiserinfo.userGender;
        if (s2 != null && !s2.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 59), advertiserinfo.userGender);
        }
        String s3 = advertiserinfo.portraitUrl;
        if (s3 != null && !s3.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 34), advertiserinfo.portraitUrl);
        }
        String s4 = advertiserinfo.adAuthorText;
        if (s4 != null && !s4.equals("")) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 92), advertiserinfo.adAuthorText);
        }
        String s5 = advertiserinfo.authorIconGuide;
        if (s5 != null && !s5.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 14), advertiserinfo.authorIconGuide);
        }
        // followed is written only when true, so false and an absent value give the same output.
        if (advertiserinfo.followed) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 76), advertiserinfo.followed);
        }
        // A fans count of 0 is indistinguishable from a missing count after a round trip.
        if (advertiserinfo.fansCount != 0) {
            JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 7), advertiserinfo.fansCount);
        }
        String s6 = advertiserinfo.brief;
        if (s6 != null && !s6.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 79), advertiserinfo.brief);
        }
        // When a non-null object was passed in, this is that same instance.
        return jsonobject1;
    }
}
