/*
 * Converts an ActionReport to and from a JSONObject for the shared JsonParser interface. parseJson
 * and toJson only cast the model and hand off to two static helpers, so both throw
 * ClassCastException for any other JsonModel. Reading assigns every field it handles from the
 * object, substituting zero, false, empty text or null when a key is missing, and builds fresh
 * URLPackage and ReportDetail children that parse their own sub-objects. Writing goes the other
 * way: it mostly skips zero numbers, false and empty strings, and always writes the nested values
 * and the six ints whose read side has a non-zero fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.strings.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import shield.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields of its own. All state lives in the ActionReport passed in and in the JSONObject
 * it reads or fills.
 */
public final class ActionReportConverter implements JsonParser {

    /**
     * Entry point for reading. The cast runs first, so a model that is not an ActionReport throws
     * ClassCastException before any field is touched. A null model passes the cast and fails only
     * when jsonObject is non-null, at the first field assignment.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseReport((com.kwad.sdk.core.report.ActionReport)object, jsonObject);
    }

    /**
     * Entry point for writing, with the same cast rule as parseJson. The result is the caller's
     * object when one is given, otherwise a new one; a null model fails at the first field read.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toReportJson((com.kwad.sdk.core.report.ActionReport)object, jsonObject);
    }

    /**
     * Copies each value out of jsonObject into instance. Every assignment runs unconditionally, so
     * a key missing from the JSON overwrites whatever the field held before with the opt* default:
     * 0 for numbers, false for the boolean, empty text for strings and null for JSON objects and
     * arrays.
     */
    private static void parseReport(com.kwad.sdk.core.report.ActionReport instance, JSONObject jsonObject) {
        // A null source leaves instance exactly as it was. An empty object, by contrast, resets
        // every field listed below to its default.
        if (jsonObject == null) {
            return;
        }
        instance.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 176));
        instance.sessionId = jsonObject.optString(StringLookup.decode(new byte[]{}, 24));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(instance.sessionId)) {
            // The same reset follows each string read below, so afterwards no string field is null
            // or the literal text null. Example: a JSON null gives "null" from optString, then ""
            // here. A real string value spelled null also ends up empty.
            instance.sessionId = "";
        }
        // optLong returns 0 when the key is absent or its value cannot be read as a number, so
        // counters and ids below start from 0 rather than failing.
        instance.sessionSeq = jsonObject.optLong(StringLookup.decode(new byte[]{}, 222));
        instance.actionCount = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 155));
        instance.actionType = jsonObject.optLong(StringLookup.decode(new byte[]{}, 133));
        instance.detailId = jsonObject.optString(StringLookup.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(instance.detailId)) {
            instance.detailId = "";
        }
        instance.llsid = jsonObject.optLong(StringLookup.decode(new byte[]{}, 211));
        // optJSONObject yields null when the key is absent or holds something other than an
        // object. extraInfo and extraInfoDetail can therefore be null after parsing, and the same
        // holds for every optJSONArray field below.
        instance.extraInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 191));
        instance.extraInfoDetail = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 165));
        instance.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 171));
        instance.contentType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 173));
        instance.realShowType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 240));
        instance.photoId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 143));
        instance.position = jsonObject.optLong(StringLookup.decode(new byte[]{}, 36));
        instance.durationMs = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 146));
        instance.watchDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 160));
        instance.playDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 131));
        instance.loadTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 191));
        instance.blockDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 47));
        instance.startTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 147));
        instance.endTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 236));
        instance.stayDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 134));
        instance.interval = jsonObject.optLong(StringLookup.decode(new byte[]{}, 233));
        // Unlike the plain optInt reads, this one falls back to an integer parsed from decoded
        // text. Java evaluates the argument before optInt runs, so the parse happens on every call
        // even when the key is present, and non-numeric text would throw NumberFormatException.
        // adPosition, slot, errorCode, pageType and cardType share this shape.
        instance.contentSourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 46), 
            new Integer(StringLookup.decode(new byte[]{}, 205)));
        instance.viewCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 168));
        instance.entryPageSource = jsonObject.optString(StringLookup.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(instance.entryPageSource)) {
            instance.entryPageSource = "";
        }
        // A fresh URLPackage replaces any previous one before parsing, so urlPackage is never null
        // afterwards. A missing sub-object reaches URLPackage.parseJson as null, and its handling
        // is defined in URLPackage.
        instance.urlPackage = new URLPackage();
        instance.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 15)));
        // referUrlPackage follows the same replace-then-parse order, so it too is a new, non-null
        // instance after every call.
        instance.referUrlPackage = new URLPackage();
        instance.referUrlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 62)));
        instance.refId = jsonObject.optLong(StringLookup.decode(new byte[]{}, 208));
        instance.referPage = jsonObject.optString(StringLookup.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(instance.referPage)) {
            instance.referPage = "";
        }
        instance.pageStack = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 236));
        instance.pageList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 109));
        // ReportDetail is nested in ActionReport and parses its own sub-object. It is rebuilt on
        // each call, like the two URL packages.
        instance.detail = new com.kwad.sdk.core.report.ActionReport.ReportDetail();
        instance.detail.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 157)));
        instance.adType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 142));
        instance.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        instance.adPosition = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 6), 
            new Integer(StringLookup.decode(new byte[]{}, 99)));
        instance.tabIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 60));
        instance.slot = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 33), 
            new Integer(StringDecoder.decode(new byte[]{}, 51)));
        instance.slotName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(instance.slotName)) {
            instance.slotName = "";
        }
        instance.errorMsg = jsonObject.optString(StringLookup.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(instance.errorMsg)) {
            instance.errorMsg = "";
        }
        instance.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 62), 
            new Integer(StringLookup.decode(new byte[]{}, 160)));
        instance.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 76));
        instance.creativeName = jsonObject.optString(StringLookup.decode(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(instance.creativeName)) {
            instance.creativeName = "";
        }
        instance.materialInfo = jsonObject.optJSONObject(StringLookup.decode(new byte[]{}, 137));
        instance.materialList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 162));
        instance.downloadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 23));
        instance.pageType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 65), 
            new Integer(StringDecoder.decode(new byte[]{}, 17)));
        instance.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 243));
        instance.landingType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 69));
        instance.interactType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 146));
        instance.feedbackList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 178));
        // optBoolean gives false for a missing key. The writer emits this flag only when it is
        // true, so false and absent are indistinguishable to a reader.
        instance.isLandingPage = jsonObject.optBoolean(StringLookup.decode(new byte[]{}, 147));
        instance.landingUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(instance.landingUrl)) {
            instance.landingUrl = "";
        }
        instance.cardType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 18), 
            new Integer(StringDecoder.decode(new byte[]{}, 165)));
        instance.clickTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 96));
        instance.exposeTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 129));
        instance.exposeCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 247));
        instance.extraMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(instance.extraMsg)) {
            instance.extraMsg = "";
        }
        instance.firstTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 204));
        instance.lastTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 81));
        instance.closeTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 109));
        instance.retryTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 138));
        instance.channelName = jsonObject.optString(StringLookup.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(instance.channelName)) {
            instance.channelName = "";
        }
        instance.channelId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(instance.channelId)) {
            instance.channelId = "";
        }
        instance.costTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 182));
        instance.lagTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 9));
        instance.netType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        instance.netInfos = jsonObject.optJSONArray(StringLookup.decode(new byte[]{}, 83));
        instance.cacheTime = jsonObject.optLong(StringLookup.decode(new byte[]{}, 80));
        instance.logList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 134));
        instance.apkName = jsonObject.optString(StringLookup.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(instance.apkName)) {
            instance.apkName = "";
        }
        instance.appVersion = jsonObject.optString(StringLookup.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(instance.appVersion)) {
            instance.appVersion = "";
        }
        instance.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(instance.packageName)) {
            instance.packageName = "";
        }
        instance.deviceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(instance.deviceId)) {
            instance.deviceId = "";
        }
        instance.userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(instance.userId)) {
            instance.userId = "";
        }
        instance.networkStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        instance.region = jsonObject.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(instance.region)) {
            instance.region = "";
        }
        instance.language = jsonObject.optString(StringDecoder.decode(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(instance.language)) {
            instance.language = "";
        }
        instance.trace = jsonObject.optString(StringDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(instance.trace)) {
            instance.trace = "";
        }
        instance.errorLevel = jsonObject.optInt(StringLookup.decode(new byte[]{}, 63));
        instance.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 55));
        instance.sdkVersion = jsonObject.optString(StringLookup.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(instance.sdkVersion)) {
            instance.sdkVersion = "";
        }
        instance.osVersion = jsonObject.optString(StringLookup.decode(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(instance.osVersion)) {
            instance.osVersion = "";
        }
        instance.brand = jsonObject.optString(StringDecoder.decode(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(instance.brand)) {
            instance.brand = "";
        }
        instance.sdkType = jsonObject.optInt(StringLookup.decode(new byte[]{}, 66));
        instance.memory = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        instance.storage = jsonObject.optLong(StringLookup.decode(new byte[]{}, 250));
        instance.battery = jsonObject.optLong(StringLookup.decode(new byte[]{}, 35));
        instance.tagA = jsonObject.optString(StringLookup.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(instance.tagA)) {
            instance.tagA = "";
        }
        instance.tagB = jsonObject.optString(StringDecoder.decode(new byte[]{}, 211));
        // tagB is the last field read. A field added to ActionReport needs both a read here and a
        // write in toReportJson, or one direction will ignore it.
        if (JSONObject.NULL.toString().equals(instance.tagB)) {
            instance.tagB = "";
        }
    }

    /**
     * Writes instance into jsonObject, or into a new object when that is null. Nothing is removed
     * first, so when a filled object is passed in, keys for fields skipped below keep their
     * earlier values.
     */
    private static JSONObject toReportJson(com.kwad.sdk.core.report.ActionReport instance, JSONObject jsonObject) {
        JSONObject jsonObject2 = jsonObject;
        if (jsonObject2 == null) {
            jsonObject2 = new JSONObject();
        }
        // Most numeric fields follow one rule: 0 means unset and is omitted, matching optLong and
        // optInt, which return 0 for a missing key. Example: a timestamp of 0 writes nothing,
        // while 1500 writes the key with 1500.
        if (instance.timestamp != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 42), instance.timestamp);
        }
        // String fields are written only when they are non-null and non-empty. An optString read
        // of a missing key gives empty text, so null, empty and absent all read back as "".
        if (instance.sessionId != null && !instance.sessionId.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 153), instance.sessionId);
        }
        if (instance.sessionSeq != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 170), instance.sessionSeq);
        }
        if (instance.actionCount != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 224), instance.actionCount);
        }
        if (instance.actionType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 76), instance.actionType);
        }
        if (instance.detailId != null && !instance.detailId.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 237), instance.detailId);
        }
        if (instance.llsid != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 76), instance.llsid);
        }
        // JSON objects and arrays go to putValue with no null check, so the way a null extraInfo
        // is stored is decided by JsonUtils.putValue.
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 83), instance.extraInfo);
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 39), instance.extraInfoDetail);
        if (instance.posId != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 74), instance.posId);
        }
        if (instance.contentType != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 199), instance.contentType);
        }
        if (instance.realShowType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 141), instance.realShowType);
        }
        if (instance.photoId != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 37), instance.photoId);
        }
        if (instance.position != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 146), instance.position);
        }
        if (instance.durationMs != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 75), instance.durationMs);
        }
        if (instance.watchDuration != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 244), instance.watchDuration);
        }
        if (instance.playDuration != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 70), instance.playDuration);
        }
        if (instance.loadTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 63), instance.loadTime);
        }
        if (instance.blockDuration != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 178), instance.blockDuration);
        }
        if (instance.startTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 104), instance.startTime);
        }
        if (instance.endTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 57), instance.endTime);
        }
        if (instance.stayDuration != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 129), instance.stayDuration);
        }
        if (instance.interval != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 140), instance.interval);
        }
        // This field is written even when it is 0. Its reader falls back to a value parsed from
        // decoded text rather than to 0, so omitting a zero could let a reader substitute that
        // fallback. adPosition, slot, errorCode, pageType and cardType are always written for the
        // same reason.
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 183), instance.contentSourceType);
        if (instance.viewCount != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 253), instance.viewCount);
        }
        if (instance.entryPageSource != null && !instance.entryPageSource.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 255), instance.entryPageSource);
        }
        // Nested models go through putModel whatever their contents; null handling and the shape
        // of the nested output are decided by JsonUtils and the model classes.
        JsonUtils.putModel(jsonObject2, StringDecoder.decode(new byte[]{}, 8), instance.urlPackage);
        JsonUtils.putModel(jsonObject2, StringDecoder.decode(new byte[]{}, 170), instance.referUrlPackage);
        if (instance.refId != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 140), instance.refId);
        }
        if (instance.referPage != null && !instance.referPage.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 203), instance.referPage);
        }
        // Like extraInfo, the page arrays are handed over as they are, so an empty array is still
        // passed on to putValue.
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 5), instance.pageStack);
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 226), instance.pageList);
        JsonUtils.putModel(jsonObject2, StringLookup.decode(new byte[]{}, 33), instance.detail);
        if (instance.adType != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 74), instance.adType);
        }
        if (instance.adStyle != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 241), instance.adStyle);
        }
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 174), instance.adPosition);
        if (instance.tabIndex != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 184), instance.tabIndex);
        }
        // slot is one of the always-written ints, so a value of 0 is kept in the output.
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 34), instance.slot);
        if (instance.slotName != null && !instance.slotName.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 81), instance.slotName);
        }
        if (instance.errorMsg != null && !instance.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 233), instance.errorMsg);
        }
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 10), instance.errorCode);
        if (instance.creativeId != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 185), instance.creativeId);
        }
        if (instance.creativeName != null && !instance.creativeName.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 164), instance.creativeName);
        }
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 155), instance.materialInfo);
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 249), instance.materialList);
        if (instance.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 192), instance.downloadDuration);
        }
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 175), instance.pageType);
        if (instance.materialType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 109), instance.materialType);
        }
        if (instance.landingType != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 188), instance.landingType);
        }
        if (instance.interactType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 118), instance.interactType);
        }
        JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 27), instance.feedbackList);
        // The boolean is written only when it is true. A reader's optBoolean maps the missing key
        // to false, which is exactly the skipped value.
        if (instance.isLandingPage) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 250), instance.isLandingPage);
        }
        if (instance.landingUrl != null && !instance.landingUrl.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 201), instance.landingUrl);
        }
        // cardType is the last of the six ints written without a zero check, matching its
        // fallback-bearing read in parseReport.
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 19), instance.cardType);
        if (instance.clickTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 231), instance.clickTime);
        }
        if (instance.exposeTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 154), instance.exposeTime);
        }
        if (instance.exposeCount != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 132), instance.exposeCount);
        }
        if (instance.extraMsg != null && !instance.extraMsg.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 14), instance.extraMsg);
        }
        if (instance.firstTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 195), instance.firstTime);
        }
        if (instance.lastTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 82), instance.lastTime);
        }
        if (instance.closeTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 216), instance.closeTime);
        }
        if (instance.retryTime != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 49), instance.retryTime);
        }
        if (instance.channelName != null && !instance.channelName.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 212), instance.channelName);
        }
        if (instance.channelId != null && !instance.channelId.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 14), instance.channelId);
        }
        if (instance.costTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 195), instance.costTime);
        }
        if (instance.lagTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 185), instance.lagTime);
        }
        if (instance.netType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 46), instance.netType);
        }
        // netInfos and logList are passed through like the other arrays, with no null or emptiness
        // test at this level.
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 120), instance.netInfos);
        if (instance.cacheTime != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 213), instance.cacheTime);
        }
        JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 239), instance.logList);
        if (instance.apkName != null && !instance.apkName.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 216), instance.apkName);
        }
        if (instance.appVersion != null && !instance.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 4), instance.appVersion);
        }
        if (instance.packageName != null && !instance.packageName.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 106), instance.packageName);
        }
        // Device and user identifiers follow the same non-empty rule as other strings, so an empty
        // deviceId produces no key at all.
        if (instance.deviceId != null && !instance.deviceId.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 0), instance.deviceId);
        }
        if (instance.userId != null && !instance.userId.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 108), instance.userId);
        }
        if (instance.networkStatus != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 69), instance.networkStatus);
        }
        if (instance.region != null && !instance.region.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 66), instance.region);
        }
        if (instance.language != null && !instance.language.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 67), instance.language);
        }
        if (instance.trace != null && !instance.trace.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 12), instance.trace);
        }
        if (instance.errorLevel != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 72), instance.errorLevel);
        }
        if (instance.retryCount != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 21), instance.retryCount);
        }
        if (instance.sdkVersion != null && !instance.sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 36), instance.sdkVersion);
        }
        if (instance.osVersion != null && !instance.osVersion.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 117), instance.osVersion);
        }
        if (instance.brand != null && !instance.brand.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 216), instance.brand);
        }
        // sdkType through battery use the zero-means-unset rule. After a round through JSON, a
        // genuine 0 for memory, storage or battery looks the same as a missing value.
        if (instance.sdkType != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 124), instance.sdkType);
        }
        if (instance.memory != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 184), instance.memory);
        }
        if (instance.storage != 0) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 220), instance.storage);
        }
        if (instance.battery != 0) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 41), instance.battery);
        }
        if (instance.tagA != null && !instance.tagA.equals("")) {
            JsonUtils.putValue(jsonObject2, StringLookup.decode(new byte[]{}, 101), instance.tagA);
        }
        if (instance.tagB != null && !instance.tagB.equals("")) {
            JsonUtils.putValue(jsonObject2, StringDecoder.decode(new byte[]{}, 58), instance.tagB);
        }
        // Returns the filled object so the caller can use it directly. When the caller supplied
        // one, it is that same instance, now mutated.
        return jsonObject2;
    }
}
