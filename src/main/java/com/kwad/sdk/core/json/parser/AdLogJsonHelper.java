/*
 * Converts an AdLogBuilder to and from a flat org.json JSONObject, implementing JsonParser so that
 * generic callers can pass it any JsonModel. Each public override casts the model and hands it to
 * a private static method. parseFromJson reads every field with the opt getters, and toJson writes
 * every field back under its own key. Each key string is computed at its call site by
 * StringDecoder.decode or ByteStringDecoder.decode, with separate decode calls on the read and
 * write sides. The helper has no fields, so each call works only on the builder and JSONObject
 * passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import text.codec.bytes.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * Stateless, so one instance can serve any number of builders. The nested AdTemplate and
 * AdReportRecord.Builder objects are delegated to their own parsing and to JsonUtils.putModel
 * rather than flattened here.
 */
public final class AdLogJsonHelper implements JsonParser {
    /**
     * The cast to AdLogBuilder is unchecked, so passing any other JsonModel fails with
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdLogBuilder) model, json);
    }

    /**
     * Same cast as parseJson. The returned object is whatever the private toJson returns: the
     * caller's JSONObject when one is given, or a new one when json is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdLogBuilder) model, json);
    }

    /**
     * Overwrites every listed field of the builder from json in a fixed order, one opt read per
     * field. A key that is absent or of the wrong type never throws. The field instead gets that
     * getter's fallback: 0 for optInt and optLong, an empty string for optString, and null for
     * optJSONObject.
     */
    private static void parseFromJson(AdLogBuilder adLogBuilder, JSONObject json) {
        // A null object leaves the builder exactly as it was. This includes adTemplate and
        // reportRecord, which are otherwise replaced unconditionally below.
        if (json == null) {
            return;
        }
        // A new AdTemplate is created even when the nested key is missing. Any template the
        // builder held before this call is discarded rather than merged into.
        adLogBuilder.adTemplate = new AdTemplate();
        adLogBuilder.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 129)));
        // optJSONObject yields null when the key is missing or maps to a non-object value, so
        // extraJson can end up null after parsing.
        adLogBuilder.extraJson = json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 166));
        // optInt coerces numeric strings and doubles, so a value of "3" or 3.9 becomes 3. A
        // missing key or a non-numeric value becomes 0, the same value toJson treats as unset.
        adLogBuilder.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 101));
        adLogBuilder.itemType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 110));
        adLogBuilder.sceneType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 90));
        adLogBuilder.loadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 17));
        adLogBuilder.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 48));
        adLogBuilder.errorType = json.optInt(StringDecoder.decode(new byte[]{}, 163));
        adLogBuilder.errorMessage = json.optString(ByteStringDecoder.decode(new byte[]{}, 40));
        // optString renders an explicit JSON null as the text "null", which this check turns into
        // an empty string. For example, a value of null ends as "", and a missing key also ends as
        // "". A real string value "null" is cleared the same way. The same check follows every
        // optString read below.
        if (JSONObject.NULL.toString().equals(adLogBuilder.errorMessage)) {
            adLogBuilder.errorMessage = "";
        }
        // optLong gives 0 for a missing key, matching the zero that toJson skips when writing.
        adLogBuilder.durationMs = json.optLong(ByteStringDecoder.decode(new byte[]{}, 150));
        adLogBuilder.sourceType = json.optInt(StringDecoder.decode(new byte[]{}, 83));
        adLogBuilder.timestamp = json.optLong(ByteStringDecoder.decode(new byte[]{}, 200));
        adLogBuilder.adnType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 85));
        adLogBuilder.adnName = json.optString(ByteStringDecoder.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnName)) {
            adLogBuilder.adnName = "";
        }
        adLogBuilder.adnPosId = json.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnPosId)) {
            adLogBuilder.adnPosId = "";
        }
        adLogBuilder.adnRequestId = json.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnRequestId)) {
            adLogBuilder.adnRequestId = "";
        }
        adLogBuilder.adnExtra = json.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnExtra)) {
            adLogBuilder.adnExtra = "";
        }
        // Integer fields read in this block follow the same optInt rule: a missing or non-numeric
        // value leaves 0.
        adLogBuilder.adnBidType = json.optInt(StringDecoder.decode(new byte[]{}, 13));
        adLogBuilder.adnPriority = json.optInt(StringDecoder.decode(new byte[]{}, 86));
        adLogBuilder.adnMaterialType = json.optInt(StringDecoder.decode(new byte[]{}, 237));
        adLogBuilder.adnMaterialUrl = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(adLogBuilder.adnMaterialUrl)) {
            adLogBuilder.adnMaterialUrl = "";
        }
        adLogBuilder.materialCount = json.optInt(StringDecoder.decode(new byte[]{}, 92));
        adLogBuilder.positionIndex = json.optInt(ByteStringDecoder.decode(new byte[]{}, 217));
        adLogBuilder.pageName = json.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adLogBuilder.pageName)) {
            adLogBuilder.pageName = "";
        }
        adLogBuilder.pageType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 154));
        adLogBuilder.payload = json.optString(StringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(adLogBuilder.payload)) {
            adLogBuilder.payload = "";
        }
        adLogBuilder.installStatus = json.optInt(ByteStringDecoder.decode(new byte[]{}, 196));
        adLogBuilder.downloadSource = json.optInt(StringDecoder.decode(new byte[]{}, 108));
        adLogBuilder.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 13));
        adLogBuilder.downloadUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(adLogBuilder.downloadUrl)) {
            adLogBuilder.downloadUrl = "";
        }
        adLogBuilder.packageName = json.optString(StringDecoder.decode(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(adLogBuilder.packageName)) {
            adLogBuilder.packageName = "";
        }
        adLogBuilder.appStatus = json.optInt(StringDecoder.decode(new byte[]{}, 139));
        adLogBuilder.networkType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 44));
        adLogBuilder.templateId = json.optString(StringDecoder.decode(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(adLogBuilder.templateId)) {
            adLogBuilder.templateId = "";
        }
        adLogBuilder.templateVersion = json.optString(ByteStringDecoder.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(adLogBuilder.templateVersion)) {
            adLogBuilder.templateVersion = "";
        }
        adLogBuilder.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 96));
        adLogBuilder.renderStatus = json.optInt(StringDecoder.decode(new byte[]{}, 203));
        // The duration fields in this run are longs read with optLong, so values beyond the int
        // range are kept without truncation.
        adLogBuilder.renderDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 48));
        adLogBuilder.loadDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 254));
        adLogBuilder.playDuration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 229));
        adLogBuilder.playStatus = json.optInt(StringDecoder.decode(new byte[]{}, 80));
        adLogBuilder.playType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 238));
        adLogBuilder.downloadStatus = json.optInt(ByteStringDecoder.decode(new byte[]{}, 119));
        adLogBuilder.reportType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 248));
        // As with adTemplate, a new AdReportRecord.Builder replaces any previous one before its
        // nested object is parsed. The parse runs even when the key is missing.
        adLogBuilder.reportRecord = new AdReportRecord.Builder();
        adLogBuilder.reportRecord.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 240)));
        adLogBuilder.closeType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 107));
        adLogBuilder.elapsedTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 34));
        adLogBuilder.retryType = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        adLogBuilder.cacheStatus = json.optInt(StringDecoder.decode(new byte[]{}, 171));
        adLogBuilder.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 117));
        // optDouble without a fallback returns NaN, not 0.0, when the key is missing or the value
        // is not numeric. This is the one field in this method that does not default to zero.
        adLogBuilder.progress = json.optDouble(StringDecoder.decode(new byte[]{}, 59));
        // Like the earlier strings, sessionId passes through the null-text check, so it is never
        // left as the literal "null".
        adLogBuilder.sessionId = json.optString(StringDecoder.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(adLogBuilder.sessionId)) {
            adLogBuilder.sessionId = "";
        }
        adLogBuilder.triggerType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 203));
        adLogBuilder.interactionType = json.optInt(StringDecoder.decode(new byte[]{}, 75));
        adLogBuilder.adxResult = json.optInt(ByteStringDecoder.decode(new byte[]{}, 248));
        adLogBuilder.bidResult = json.optInt(ByteStringDecoder.decode(new byte[]{}, 175));
        adLogBuilder.bidType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 103));
        adLogBuilder.landingPageType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 253));
        adLogBuilder.displayType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 229));
        adLogBuilder.clickArea = json.optInt(StringDecoder.decode(new byte[]{}, 226));
        // clickExtra is the last field read. Keys in json that none of the reads above consume are
        // ignored.
        adLogBuilder.clickExtra = json.optString(ByteStringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(adLogBuilder.clickExtra)) {
            adLogBuilder.clickExtra = "";
        }
    }

    // Fields left at zero or empty are not written.
    private static JSONObject toJson(AdLogBuilder adLogBuilder, JSONObject json) {
        // Without a target object, a new one is created. Otherwise fields are added to the
        // caller's object, and keys it already held that are not written here stay in place.
        if (json == null) {
            json = new JSONObject();
        }
        // The nested template is handed to JsonUtils.putModel with no zero or null test here,
        // unlike the scalar fields below.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 133), adLogBuilder.adTemplate);
        // extraJson is also written without a guard, which includes a null value when parsing
        // found no nested object.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), adLogBuilder.extraJson);
        // Every int field follows this pattern: a value of 0 is omitted. For example, actionType 2
        // is written as 2, while actionType 0 leaves no key at all. A reader using optInt then
        // gets 0 back for the missing key.
        int actionType = adLogBuilder.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), actionType);
        }
        int itemType = adLogBuilder.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 121), itemType);
        }
        int sceneType = adLogBuilder.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 85), sceneType);
        }
        int loadStatus = adLogBuilder.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 68), loadStatus);
        }
        int retryCount = adLogBuilder.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 5), retryCount);
        }
        int errorType = adLogBuilder.errorType;
        if (errorType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 85), errorType);
        }
        // Strings are written only when non-null and non-empty. The null test comes first so that
        // equals is never called on null. An empty errorMessage is therefore omitted, just like a
        // zero number.
        String errorMessage = adLogBuilder.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 117), adLogBuilder.errorMessage);
        }
        // Long fields use the same zero test. A negative value such as -1 is still written,
        // because only exactly 0 is skipped.
        long durationMs = adLogBuilder.durationMs;
        if (durationMs != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 160), durationMs);
        }
        int sourceType = adLogBuilder.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), sourceType);
        }
        long timestamp = adLogBuilder.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), timestamp);
        }
        int adnType = adLogBuilder.adnType;
        if (adnType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 120), adnType);
        }
        // The adn string fields here use the same null-or-empty guard, so an adnName cleared from
        // "null" during parsing is not written back.
        String adnName = adLogBuilder.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), adLogBuilder.adnName);
        }
        String adnPosId = adLogBuilder.adnPosId;
        if (adnPosId != null && !adnPosId.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 237), adLogBuilder.adnPosId);
        }
        String adnRequestId = adLogBuilder.adnRequestId;
        if (adnRequestId != null && !adnRequestId.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 24), adLogBuilder.adnRequestId);
        }
        String adnExtra = adLogBuilder.adnExtra;
        if (adnExtra != null && !adnExtra.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 58), adLogBuilder.adnExtra);
        }
        int adnBidType = adLogBuilder.adnBidType;
        if (adnBidType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 230), adnBidType);
        }
        int adnPriority = adLogBuilder.adnPriority;
        if (adnPriority != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 64), adnPriority);
        }
        int adnMaterialType = adLogBuilder.adnMaterialType;
        if (adnMaterialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), adnMaterialType);
        }
        String adnMaterialUrl = adLogBuilder.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 240), adLogBuilder.adnMaterialUrl);
        }
        // materialCount and positionIndex are ints under the zero rule, so a first position stored
        // as 0 does not appear in the output.
        int materialCount = adLogBuilder.materialCount;
        if (materialCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), materialCount);
        }
        int positionIndex = adLogBuilder.positionIndex;
        if (positionIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), positionIndex);
        }
        String pageName = adLogBuilder.pageName;
        if (pageName != null && !pageName.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 84), adLogBuilder.pageName);
        }
        int pageType = adLogBuilder.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), pageType);
        }
        String payload = adLogBuilder.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), adLogBuilder.payload);
        }
        int installStatus = adLogBuilder.installStatus;
        if (installStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), installStatus);
        }
        int downloadSource = adLogBuilder.downloadSource;
        if (downloadSource != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 192), downloadSource);
        }
        int downloadType = adLogBuilder.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 184), downloadType);
        }
        // downloadUrl and packageName share the string guard. A URL consisting only of spaces is
        // not empty and is still written.
        String downloadUrl = adLogBuilder.downloadUrl;
        if (downloadUrl != null && !downloadUrl.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 206), adLogBuilder.downloadUrl);
        }
        String packageName = adLogBuilder.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 92), adLogBuilder.packageName);
        }
        int appStatus = adLogBuilder.appStatus;
        if (appStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), appStatus);
        }
        int networkType = adLogBuilder.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), networkType);
        }
        String templateId = adLogBuilder.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), adLogBuilder.templateId);
        }
        String templateVersion = adLogBuilder.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), adLogBuilder.templateVersion);
        }
        int renderType = adLogBuilder.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 9), renderType);
        }
        int renderStatus = adLogBuilder.renderStatus;
        if (renderStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), renderStatus);
        }
        // The render, load and play durations are longs under the same rule as durationMs: only
        // exactly 0 is left out.
        long renderDuration = adLogBuilder.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), renderDuration);
        }
        long loadDuration = adLogBuilder.loadDuration;
        if (loadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), loadDuration);
        }
        long playDuration = adLogBuilder.playDuration;
        if (playDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), playDuration);
        }
        int playStatus = adLogBuilder.playStatus;
        if (playStatus != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 164), playStatus);
        }
        int playType = adLogBuilder.playType;
        if (playType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 227), playType);
        }
        int downloadStatus = adLogBuilder.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), downloadStatus);
        }
        int reportType = adLogBuilder.reportType;
        if (reportType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 181), reportType);
        }
        // The report record goes through putModel without a guard, as the template does. Since
        // parsing always assigns a new Builder, a parsed builder reaches this call with a non-null
        // record.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 65), adLogBuilder.reportRecord);
        int closeType = adLogBuilder.closeType;
        if (closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), closeType);
        }
        long elapsedTime = adLogBuilder.elapsedTime;
        if (elapsedTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), elapsedTime);
        }
        int retryType = adLogBuilder.retryType;
        if (retryType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), retryType);
        }
        int cacheStatus = adLogBuilder.cacheStatus;
        if (cacheStatus != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 191), cacheStatus);
        }
        int adStyle = adLogBuilder.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), adStyle);
        }
        // Only an exact 0.0 is skipped. NaN compares unequal to 0.0 under Java's double rules, so
        // a progress value left as NaN by parsing passes this test and reaches putValue.
        double progress = adLogBuilder.progress;
        if (progress != 0.0d) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 35), progress);
        }
        // sessionId is written only when non-empty, so an id cleared during parsing produces no
        // key.
        String sessionId = adLogBuilder.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 127), adLogBuilder.sessionId);
        }
        int triggerType = adLogBuilder.triggerType;
        if (triggerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), triggerType);
        }
        int interactionType = adLogBuilder.interactionType;
        if (interactionType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 242), interactionType);
        }
        // The bid and display fields that follow are ints and follow the same omit-on-zero rule as
        // actionType.
        int adxResult = adLogBuilder.adxResult;
        if (adxResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), adxResult);
        }
        int bidResult = adLogBuilder.bidResult;
        if (bidResult != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 254), bidResult);
        }
        int bidType = adLogBuilder.bidType;
        if (bidType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 209), bidType);
        }
        int landingPageType = adLogBuilder.landingPageType;
        if (landingPageType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 203), landingPageType);
        }
        int displayType = adLogBuilder.displayType;
        if (displayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), displayType);
        }
        int clickArea = adLogBuilder.clickArea;
        if (clickArea != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), clickArea);
        }
        // clickExtra is the last field written, under the usual string guard.
        String clickExtra = adLogBuilder.clickExtra;
        if (clickExtra != null && !clickExtra.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 33), adLogBuilder.clickExtra);
        }
        // Returns the same instance that was filled, either the caller's object or the one created
        // above, so callers can chain on it or discard the return value.
        return json;
    }
}
