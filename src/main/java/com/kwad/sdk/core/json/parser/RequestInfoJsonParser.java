/*
 * Converts an AdRequestInfo model to and from an org.json JSONObject through the JsonParser
 * interface. parseJson casts the model and copies each key from the JSON into one public field,
 * using optString, optInt, optLong or optJSONArray. toJson casts the model and writes the fields
 * back, creating a JSONObject when none is given. Each key name is produced at call time by a
 * StringHelper or StringDecoder decode call. The parser keeps no state of its own, and the model
 * passed in must be an AdRequestInfo or the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.text.util.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.runtime.internal.codec.decoder.StringDecoder;

import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RequestInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // The model is filled in place and nothing is returned, so the caller sees the result through
    // its own reference to the model.
    readRequestInfoFields((AdRequestInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    // When the caller passes a non-null JSONObject, that same object is filled and returned, so
    // entries already in it are not cleared first.
    return writeRequestInfoFields((AdRequestInfo) jsonModel, json);
  }

  private static void readRequestInfoFields(AdRequestInfo adRequestInfo, JSONObject json) {
    // A null JSON leaves every field of the model as it was rather than resetting it, so values
    // from an earlier parse survive.
    if (json == null) {
      return;
    }
    // optString yields an empty string for a missing key, and for a value stored as
    // JSONObject.NULL it can yield the text "null". The check below turns that text into an empty
    // string, so {key: null} ends as "". A real string whose text is null is blanked the same way.
    adRequestInfo.str01 = json.optString(StringHelper.decode(new byte[]{}, 56));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str01)) {
      adRequestInfo.str01 = "";
    }
    // None of the opt calls throw on a missing or mistyped key, so parsing never stops part way; a
    // bad value just leaves that field at "", 0 or null.
    adRequestInfo.str02 = json.optString(StringHelper.decode(new byte[]{}, 100));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str02)) {
      adRequestInfo.str02 = "";
    }
    adRequestInfo.str03 = json.optString(StringHelper.decode(new byte[]{}, 36));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str03)) {
      adRequestInfo.str03 = "";
    }
    adRequestInfo.str04 = json.optString(StringDecoder.decode(new byte[]{}, 34));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str04)) {
      adRequestInfo.str04 = "";
    }
    adRequestInfo.str05 = json.optString(StringDecoder.decode(new byte[]{}, 184));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str05)) {
      adRequestInfo.str05 = "";
    }
    adRequestInfo.str06 = json.optString(StringHelper.decode(new byte[]{}, 147));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str06)) {
      adRequestInfo.str06 = "";
    }
    adRequestInfo.str07 = json.optString(StringDecoder.decode(new byte[]{}, 5));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str07)) {
      adRequestInfo.str07 = "";
    }
    adRequestInfo.str08 = json.optString(StringDecoder.decode(new byte[]{}, 74));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str08)) {
      adRequestInfo.str08 = "";
    }
    // optInt returns 0 when the key is missing or its value cannot be read as a number, so 0 also
    // means absent. A numeric string such as "12" becomes 12, and a double such as 3.9 is cut to
    // 3.
    adRequestInfo.int01 = json.optInt(StringDecoder.decode(new byte[]{}, 104));
    adRequestInfo.int02 = json.optInt(StringHelper.decode(new byte[]{}, 143));
    adRequestInfo.str09 = json.optString(StringDecoder.decode(new byte[]{}, 219));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str09)) {
      adRequestInfo.str09 = "";
    }
    adRequestInfo.str10 = json.optString(StringHelper.decode(new byte[]{}, 68));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str10)) {
      adRequestInfo.str10 = "";
    }
    adRequestInfo.int03 = json.optInt(StringDecoder.decode(new byte[]{}, 101));
    adRequestInfo.int04 = json.optInt(StringHelper.decode(new byte[]{}, 109));
    adRequestInfo.int05 = json.optInt(StringHelper.decode(new byte[]{}, 207));
    adRequestInfo.int06 = json.optInt(StringHelper.decode(new byte[]{}, 10));
    adRequestInfo.str11 = json.optString(StringHelper.decode(new byte[]{}, 65));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str11)) {
      adRequestInfo.str11 = "";
    }
    adRequestInfo.str12 = json.optString(StringDecoder.decode(new byte[]{}, 106));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str12)) {
      adRequestInfo.str12 = "";
    }
    adRequestInfo.str13 = json.optString(StringDecoder.decode(new byte[]{}, 7));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str13)) {
      adRequestInfo.str13 = "";
    }
    adRequestInfo.int07 = json.optInt(StringDecoder.decode(new byte[]{}, 136));
    adRequestInfo.str14 = json.optString(StringHelper.decode(new byte[]{}, 90));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str14)) {
      adRequestInfo.str14 = "";
    }
    adRequestInfo.str15 = json.optString(StringDecoder.decode(new byte[]{}, 26));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str15)) {
      adRequestInfo.str15 = "";
    }
    adRequestInfo.str16 = json.optString(StringDecoder.decode(new byte[]{}, 63));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str16)) {
      adRequestInfo.str16 = "";
    }
    adRequestInfo.str17 = json.optString(StringHelper.decode(new byte[]{}, 229));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str17)) {
      adRequestInfo.str17 = "";
    }
    // optJSONArray gives null when the key is missing or holds something other than an array, so
    // array01 can be null after parsing.
    adRequestInfo.array01 = json.optJSONArray(StringHelper.decode(new byte[]{}, 225));
    adRequestInfo.str18 = json.optString(StringDecoder.decode(new byte[]{}, 164));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str18)) {
      adRequestInfo.str18 = "";
    }
    adRequestInfo.uaid = json.optString(StringHelper.decode(new byte[]{}, 6));
    if (JSONObject.NULL.toString().equals(adRequestInfo.uaid)) {
      adRequestInfo.uaid = "";
    }
    adRequestInfo.str19 = json.optString(StringHelper.decode(new byte[]{}, 231));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str19)) {
      adRequestInfo.str19 = "";
    }
    adRequestInfo.int08 = json.optInt(StringDecoder.decode(new byte[]{}, 234));
    adRequestInfo.str20 = json.optString(StringHelper.decode(new byte[]{}, 214));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str20)) {
      adRequestInfo.str20 = "";
    }
    adRequestInfo.str21 = json.optString(StringDecoder.decode(new byte[]{}, 5));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str21)) {
      adRequestInfo.str21 = "";
    }
    adRequestInfo.str22 = json.optString(StringDecoder.decode(new byte[]{}, 21));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str22)) {
      adRequestInfo.str22 = "";
    }
    // long01 is read with optLong, so values beyond the int range are kept; a missing key gives 0.
    adRequestInfo.long01 = json.optLong(StringDecoder.decode(new byte[]{}, 143));
    adRequestInfo.str23 = json.optString(StringDecoder.decode(new byte[]{}, 193));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str23)) {
      adRequestInfo.str23 = "";
    }
    adRequestInfo.str24 = json.optString(StringDecoder.decode(new byte[]{}, 153));
    if (JSONObject.NULL.toString().equals(adRequestInfo.str24)) {
      adRequestInfo.str24 = "";
    }
  }

  /**
   * Every string that is null or empty and every number that is 0 is skipped. A model filled by
   * readRequestInfoFields from a JSON that lacked a key therefore leaves that field out, instead
   * of writing an empty string or a zero.
   */
  private static JSONObject writeRequestInfoFields(AdRequestInfo adRequestInfo, JSONObject json) {
    if (json == null) {
      // A new object is created only when the caller passes null; otherwise the caller's object is
      // filled and returned.
      json = new JSONObject();
    }
    String str01 = adRequestInfo.str01;
    // Example: if str01 is null or "", nothing is written, while "abc" is passed to
    // JsonUtils.putValue under the decoded key. The same test guards each string field below.
    if (str01 != null && !str01.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 107), adRequestInfo.str01);
    }
    String str02 = adRequestInfo.str02;
    if (str02 != null && !str02.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 224), adRequestInfo.str02);
    }
    String str03 = adRequestInfo.str03;
    if (str03 != null && !str03.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), adRequestInfo.str03);
    }
    String str04 = adRequestInfo.str04;
    if (str04 != null && !str04.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 100), adRequestInfo.str04);
    }
    String str05 = adRequestInfo.str05;
    if (str05 != null && !str05.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 27), adRequestInfo.str05);
    }
    String str06 = adRequestInfo.str06;
    if (str06 != null && !str06.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 95), adRequestInfo.str06);
    }
    String str07 = adRequestInfo.str07;
    if (str07 != null && !str07.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 14), adRequestInfo.str07);
    }
    String str08 = adRequestInfo.str08;
    if (str08 != null && !str08.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), adRequestInfo.str08);
    }
    // Numbers use 0 as the skip marker, so a real value of 0 is never written. A negative value
    // such as -1 is still written, because only 0 is excluded.
    if (adRequestInfo.int01 != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), adRequestInfo.int01);
    }
    if (adRequestInfo.int02 != 0) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 186), adRequestInfo.int02);
    }
    String str09 = adRequestInfo.str09;
    if (str09 != null && !str09.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 1), adRequestInfo.str09);
    }
    String str10 = adRequestInfo.str10;
    if (str10 != null && !str10.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), adRequestInfo.str10);
    }
    if (adRequestInfo.int03 != 0) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 231), adRequestInfo.int03);
    }
    if (adRequestInfo.int04 != 0) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 10), adRequestInfo.int04);
    }
    if (adRequestInfo.int05 != 0) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 52), adRequestInfo.int05);
    }
    if (adRequestInfo.int06 != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), adRequestInfo.int06);
    }
    String str11 = adRequestInfo.str11;
    if (str11 != null && !str11.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 0), adRequestInfo.str11);
    }
    String str12 = adRequestInfo.str12;
    if (str12 != null && !str12.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 80), adRequestInfo.str12);
    }
    String str13 = adRequestInfo.str13;
    if (str13 != null && !str13.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 6), adRequestInfo.str13);
    }
    if (adRequestInfo.int07 != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), adRequestInfo.int07);
    }
    String str14 = adRequestInfo.str14;
    if (str14 != null && !str14.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), adRequestInfo.str14);
    }
    String str15 = adRequestInfo.str15;
    if (str15 != null && !str15.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), adRequestInfo.str15);
    }
    String str16 = adRequestInfo.str16;
    if (str16 != null && !str16.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), adRequestInfo.str16);
    }
    String str17 = adRequestInfo.str17;
    if (str17 != null && !str17.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 218), adRequestInfo.str17);
    }
    // Unlike the other fields, array01 has no guard, so putValue is called even when it is null.
    // What then ends up in the JSON depends on JsonUtils.putValue.
    JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 152), adRequestInfo.array01);
    String str18 = adRequestInfo.str18;
    if (str18 != null && !str18.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), adRequestInfo.str18);
    }
    String uaid = adRequestInfo.uaid;
    if (uaid != null && !uaid.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 127), adRequestInfo.uaid);
    }
    String str19 = adRequestInfo.str19;
    if (str19 != null && !str19.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 252), adRequestInfo.str19);
    }
    if (adRequestInfo.int08 != 0) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 51), adRequestInfo.int08);
    }
    String str20 = adRequestInfo.str20;
    if (str20 != null && !str20.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 161), adRequestInfo.str20);
    }
    String str21 = adRequestInfo.str21;
    if (str21 != null && !str21.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), adRequestInfo.str21);
    }
    String str22 = adRequestInfo.str22;
    if (str22 != null && !str22.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), adRequestInfo.str22);
    }
    // long01 is compared with 0 as a long, so any nonzero value is written, including one above
    // Integer.MAX_VALUE.
    if (adRequestInfo.long01 != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), adRequestInfo.long01);
    }
    String str23 = adRequestInfo.str23;
    if (str23 != null && !str23.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 53), adRequestInfo.str23);
    }
    String str24 = adRequestInfo.str24;
    if (str24 != null && !str24.equals("")) {
      JsonUtils.putValue(json, StringHelper.decode(new byte[]{}, 14), adRequestInfo.str24);
    }
    // The returned object is the one filled above, either the caller's or the newly created one.
    return json;
  }
}
