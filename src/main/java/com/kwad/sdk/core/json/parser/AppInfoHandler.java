/*
 * Copies a DeviceInfo model to and from a JSONObject: the SDK, app, session, network, device,
 * locale, screen and identifier fields (IMEI, OAID, BSSID, serial number). parseJson and toJson
 * cast the model and hand off to readFrom and writeTo, which hold all the field logic. readFrom
 * turns missing entries into empty strings, 0 or false. writeTo leaves out exactly those defaults.
 * Each key name comes from a decoder call made again on every use. The read keys and the write
 * keys come from separate calls, so nothing here shows that the two sides use the same names.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.TextDecoder;

import strings.runtime.support.codec.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can be shared and used from many threads; all state lives in the
 * model and JSONObject passed in.
 */
public final class AppInfoHandler implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if the model is not a DeviceInfo, so the caller must pair
    // this parser with that model type.
    readFrom((DeviceInfoHandler.DeviceInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    // Whatever writeTo returns is passed back unchanged: the caller's JSONObject if one was given,
    // otherwise a new one.
    return writeTo((DeviceInfoHandler.DeviceInfo) model, json);
  }

  private static void readFrom(DeviceInfoHandler.DeviceInfo info, JSONObject json) {
    // A null json returns without touching the model, so fields keep their earlier values instead
    // of being reset.
    if (json != null) {
      // optString gives "" when the key is absent. It gives the text "null" when the key maps to
      // JSON null, so {key: null} yields "null", which the check below turns back into "". Every
      // string field that follows repeats this pattern.
      info.sdkVersion = json.optString(TextDecoder.decodeText(new byte[]{}, 7));
      if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
         info.sdkVersion = "";
      }

      // optInt gives 0 for a missing key or a value it cannot read as a number. Numeric strings
      // are converted and decimals are truncated, so "12" and 12.9 both become 12.
      info.sdkVersionCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 205));
      info.sdkFlavor = json.optString(TextDecoder.decodeText(new byte[]{}, 74));
      if (JSONObject.NULL.toString().equals(info.sdkFlavor)) {
         info.sdkFlavor = "";
      }

      info.apiVersion = json.optString(TextDecoder.decodeText(new byte[]{}, 160));
      if (JSONObject.NULL.toString().equals(info.apiVersion)) {
         info.apiVersion = "";
      }

      info.apiVersionCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 82));
      // Like the other int fields, a missing sdkType reads as 0, the same value writeTo treats as
      // unset and leaves out.
      info.sdkType = json.optInt(TextDecoder.decodeText(new byte[]{}, 148));
      info.appVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 17));
      if (JSONObject.NULL.toString().equals(info.appVersion)) {
         info.appVersion = "";
      }

      info.appName = json.optString(TextDecoder.decodeText(new byte[]{}, 152));
      if (JSONObject.NULL.toString().equals(info.appName)) {
         info.appName = "";
      }

      info.appId = json.optString(TextDecoder.decodeText(new byte[]{}, 84));
      if (JSONObject.NULL.toString().equals(info.appId)) {
         info.appId = "";
      }

      info.extraData = json.optString(TextDecoder.decodeText(new byte[]{}, 84));
      if (JSONObject.NULL.toString().equals(info.extraData)) {
         info.extraData = "";
      }

      info.sessionId = json.optString(StringDecoder.decodeString(new byte[]{}, 201));
      if (JSONObject.NULL.toString().equals(info.sessionId)) {
         info.sessionId = "";
      }

      info.deviceUniqueId = json.optString(TextDecoder.decodeText(new byte[]{}, 19));
      if (JSONObject.NULL.toString().equals(info.deviceUniqueId)) {
         info.deviceUniqueId = "";
      }

      info.networkType = json.optString(TextDecoder.decodeText(new byte[]{}, 197));
      if (JSONObject.NULL.toString().equals(info.networkType)) {
         info.networkType = "";
      }

      info.romVersion = json.optString(TextDecoder.decodeText(new byte[]{}, 231));
      if (JSONObject.NULL.toString().equals(info.romVersion)) {
         info.romVersion = "";
      }

      info.model = json.optString(StringDecoder.decodeString(new byte[]{}, 217));
      if (JSONObject.NULL.toString().equals(info.model)) {
         info.model = "";
      }

      info.brand = json.optString(StringDecoder.decodeString(new byte[]{}, 171));
      if (JSONObject.NULL.toString().equals(info.brand)) {
         info.brand = "";
      }

      // platform and osType are plain ints with no null check, because optInt never returns a
      // string and a JSON null just falls to 0.
      info.platform = json.optInt(StringDecoder.decodeString(new byte[]{}, 247));
      info.osVersion = json.optString(TextDecoder.decodeText(new byte[]{}, 140));
      if (JSONObject.NULL.toString().equals(info.osVersion)) {
         info.osVersion = "";
      }

      info.osType = json.optInt(StringDecoder.decodeString(new byte[]{}, 25));
      info.language = json.optString(TextDecoder.decodeText(new byte[]{}, 124));
      if (JSONObject.NULL.toString().equals(info.language)) {
         info.language = "";
      }

      info.localeName = json.optString(TextDecoder.decodeText(new byte[]{}, 179));
      if (JSONObject.NULL.toString().equals(info.localeName)) {
         info.localeName = "";
      }

      info.deviceId = json.optString(StringDecoder.decodeString(new byte[]{}, 152));
      if (JSONObject.NULL.toString().equals(info.deviceId)) {
         info.deviceId = "";
      }

      // optBoolean gives false when the key is missing or the value is not a boolean or the text
      // "true"/"false", so absence reads as "not enabled".
      info.isTrackingEnabled = json.optBoolean(TextDecoder.decodeText(new byte[]{}, 138));
      // Screen dimensions default to 0 when absent; nothing here checks that they are positive or
      // within a range.
      info.screenWidth = json.optInt(TextDecoder.decodeText(new byte[]{}, 211));
      info.screenHeight = json.optInt(TextDecoder.decodeText(new byte[]{}, 16));
      info.imei = json.optString(TextDecoder.decodeText(new byte[]{}, 64));
      if (JSONObject.NULL.toString().equals(info.imei)) {
         info.imei = "";
      }

      info.oaid = json.optString(StringDecoder.decodeString(new byte[]{}, 89));
      if (JSONObject.NULL.toString().equals(info.oaid)) {
         info.oaid = "";
      }

      info.bssid = json.optString(StringDecoder.decodeString(new byte[]{}, 92));
      if (JSONObject.NULL.toString().equals(info.bssid)) {
         info.bssid = "";
      }

      info.serialNumber = json.optString(TextDecoder.decodeText(new byte[]{}, 88));
      if (JSONObject.NULL.toString().equals(info.serialNumber)) {
         info.serialNumber = "";
      }

      // statusBarHeight and titleBarHeight also default to 0, so a real height of 0 and a missing
      // entry cannot be told apart after parsing.
      info.statusBarHeight = json.optInt(StringDecoder.decodeString(new byte[]{}, 84));
      info.titleBarHeight = json.optInt(TextDecoder.decodeText(new byte[]{}, 74));
      // This is the last field read; any key in the JSON that none of these reads names is
      // ignored.
      info.sdkBuildType = json.optString(TextDecoder.decodeText(new byte[]{}, 241));
      if (JSONObject.NULL.toString().equals(info.sdkBuildType)) {
         info.sdkBuildType = "";
      }

   }
  }

   // Only non-empty, non-default values are written.
   private static JSONObject writeTo(DeviceInfoHandler.DeviceInfo info, JSONObject json) {
      // With no target object a fresh one is made. Otherwise fields are added to the caller's
      // object, overwriting any entries that use the same keys.
      if (json == null) {
         json = new JSONObject();
      }

      // value is only a temporary for the null/empty test; the put below reads the field directly.
      // The same test guards every later string field.
      String value = info.sdkVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 58), info.sdkVersion);
      }

      // A zero int is left out entirely. So 0 written here comes back as 0 from readFrom's optInt
      // default, and absence loses nothing.
      if (info.sdkVersionCode != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 138), info.sdkVersionCode);
      }

      value = info.sdkFlavor;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 210), info.sdkFlavor);
      }

      value = info.apiVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 108), info.apiVersion);
      }

      if (info.apiVersionCode != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 228), info.apiVersionCode);
      }

      if (info.sdkType != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 202), info.sdkType);
      }

      value = info.appVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 176), info.appVersion);
      }

      value = info.appName;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), info.appName);
      }

      value = info.appId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), info.appId);
      }

      value = info.extraData;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 48), info.extraData);
      }

      value = info.sessionId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 172), info.sessionId);
      }

      value = info.deviceUniqueId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 33), info.deviceUniqueId);
      }

      value = info.networkType;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 90), info.networkType);
      }

      value = info.romVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 18), info.romVersion);
      }

      value = info.model;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 212), info.model);
      }

      value = info.brand;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 222), info.brand);
      }

      // platform, osType and the other ints follow the same zero-means-absent rule, so a real
      // value of 0 can never be sent.
      if (info.platform != 0) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 114), info.platform);
      }

      value = info.osVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 47), info.osVersion);
      }

      if (info.osType != 0) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 49), info.osType);
      }

      value = info.language;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 81), info.language);
      }

      value = info.localeName;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 75), info.localeName);
      }

      value = info.deviceId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 244), info.deviceId);
      }

      // Only true is written. false is left out, and readFrom's optBoolean default turns a missing
      // key back into false.
      if (info.isTrackingEnabled) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 140), info.isTrackingEnabled);
      }

      // Screen width and height are written only when non-zero, matching the 0 default readFrom
      // gives for missing sizes.
      if (info.screenWidth != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 44), info.screenWidth);
      }

      if (info.screenHeight != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 182), info.screenHeight);
      }

      value = info.imei;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 78), info.imei);
      }

      value = info.oaid;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 26), info.oaid);
      }

      value = info.bssid;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 30), info.bssid);
      }

      value = info.serialNumber;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 189), info.serialNumber);
      }

      if (info.statusBarHeight != 0) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 159), info.statusBarHeight);
      }

      if (info.titleBarHeight != 0) {
         JsonUtils.putValue(json, TextDecoder.decodeText(new byte[]{}, 192), info.titleBarHeight);
      }

      value = info.sdkBuildType;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 103), info.sdkBuildType);
      }

      // The same JSONObject is returned, so the caller may keep using its own reference or the
      // return value interchangeably.
      return json;
   }
}
