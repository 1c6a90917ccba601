/*
 * Converts a SplashMonitorInfo to and from a JSONObject. The two JsonParser entry points cast the
 * model and hand off to static helpers. Reading copies each key into its field with the org.json
 * opt getters, so absent keys fall back to 0, false or an empty string, and every list field is
 * rebuilt. Writing goes the other way and skips any scalar still at its default, so a model read
 * from sparse JSON writes back equally sparse JSON. Every key on both sides comes from a
 * StringCipher.decode or StringDecoder.decode call rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import text.codec.decoder.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields. All work happens in the two static helpers, so an instance carries no state
 * between calls.
 */
public final class SplashMonitorInfoJsonParser implements JsonParser {

    /**
     * Fills the given model in place and returns nothing; the result is the mutated model.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if model is any other JsonModel, before json is even
        // checked.
        parseFields((SplashMonitorInfo) model, json);
    }

    /**
     * Returns whatever buildJson returns: the passed json itself when it is non-null, otherwise a
     * newly created object.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Same cast rule as parseJson: a model of another type fails here with ClassCastException.
        return buildJson((SplashMonitorInfo) model, json);
    }

    /**
     * Assigns each field it touches in a fixed order, whatever its prior value. A key missing from
     * json resets its field to the getter default instead of keeping the old value. Example: a
     * model with status 5 and two ids, parsed from an empty object, ends with status 0 and an
     * empty ids list.
     */
    private static void parseFields(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // Null input returns before any assignment, so unlike an empty object it keeps every
        // existing value, lists included.
        if (json == null) {
            return;
        }

        // optInt coerces numbers and numeric strings, truncating fractions, so 2.9 or "2.9"
        // becomes 2. A non-numeric value or missing key gives 0.
        splashMonitorInfo.status = json.optInt(StringCipher.decode(new byte[]{}, 194));
        splashMonitorInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 226));
        // When the key holds JSON null, optString returns the text of JSONObject.NULL, and the
        // check below turns that into an empty string. A real string value equal to that text is
        // cleared the same way.
        splashMonitorInfo.preloadId = json.optString(StringCipher.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus =
                json.optInt(StringDecoder.decode(new byte[]{}, 228));
        // Time and size fields use optLong so values beyond the int range keep their full width. A
        // fractional value is truncated just as with optInt.
        splashMonitorInfo.loadDataTime = json.optLong(StringCipher.decode(new byte[]{}, 43));
        splashMonitorInfo.beforeLoadDataTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 28));
        splashMonitorInfo.checkDataTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 207));
        splashMonitorInfo.loadAndCheckDataTime =
                json.optLong(StringCipher.decode(new byte[]{}, 178));
        splashMonitorInfo.costTime = json.optLong(StringDecoder.decode(new byte[]{}, 90));
        // The list is replaced, not cleared, so a list object the caller kept from an earlier
        // parse is not modified. After this method runs on non-null json, the field is never null.
        splashMonitorInfo.ids = new ArrayList<String>();
        // optJSONArray gives null when the key is missing or holds a non-array value, and the list
        // then stays empty.
        JSONArray idsArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 134));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Elements are cast, not converted. Each must already be a Java String, or the
                // cast throws ClassCastException and every field after this point keeps its old
                // value.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringCipher.decode(new byte[]{}, 134));
        splashMonitorInfo.cacheValidTime = json.optLong(StringCipher.decode(new byte[]{}, 241));
        splashMonitorInfo.size = json.optLong(StringCipher.decode(new byte[]{}, 56));
        // url gets the same JSON-null-to-empty handling as preloadId.
        splashMonitorInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 71));
        splashMonitorInfo.materialType =
                json.optInt(StringCipher.decode(new byte[]{}, 199));
        splashMonitorInfo.totalCount = json.optInt(StringCipher.decode(new byte[]{}, 7));
        // creativeIds, preloadIds and the two Integer lists below use the same rebuild-then-fill
        // pattern as ids.
        splashMonitorInfo.creativeIds = new ArrayList<String>();
        JSONArray creativeIdsArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 33));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList<String>();
        JSONArray preloadIdsArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 118));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.materialTypes = new ArrayList<Integer>();
        JSONArray materialTypesArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 55));
        if (materialTypesArray != null) {
            for (int i = 0; i < materialTypesArray.length(); i++) {
                // The Integer cast needs each element boxed as Integer. A number that org.json
                // parsed as Long or Double, e.g. one beyond int range or written as 3.0, throws
                // ClassCastException.
                splashMonitorInfo.materialTypes.add((Integer) materialTypesArray.opt(i));
            }
        }
        splashMonitorInfo.updateType =
                json.optInt(StringDecoder.decode(new byte[]{}, 13));
        splashMonitorInfo.clearCount =
                json.optInt(StringDecoder.decode(new byte[]{}, 160));
        splashMonitorInfo.clearImageCount = json.optInt(StringCipher.decode(new byte[]{}, 8));
        splashMonitorInfo.clearVideoCount =
                json.optInt(StringDecoder.decode(new byte[]{}, 122));
        splashMonitorInfo.requestType = json.optInt(StringCipher.decode(new byte[]{}, 47));
        splashMonitorInfo.loadType = json.optInt(StringCipher.decode(new byte[]{}, 22));
        // posId is read as long, so identifiers above the int range survive the read.
        splashMonitorInfo.posId = json.optLong(StringDecoder.decode(new byte[]{}, 54));
        splashMonitorInfo.viewSource = json.optInt(StringCipher.decode(new byte[]{}, 97));
        splashMonitorInfo.elementTypes = new ArrayList<Integer>();
        JSONArray elementTypesArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 79));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        // Both style strings get the JSON-null check, so neither field is left holding the null
        // marker text.
        splashMonitorInfo.interactiveStyle = json.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringDecoder.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(StringDecoder.decode(new byte[]{}, 52));
        // optBoolean accepts a boolean or the strings true/false in any case. Anything else, or a
        // missing key, yields false.
        splashMonitorInfo.isRotateComposeTimeout =
                json.optBoolean(StringCipher.decode(new byte[]{}, 4));
        splashMonitorInfo.tkDefaultTimeout =
                json.optLong(StringCipher.decode(new byte[]{}, 80));
        splashMonitorInfo.soSource = json.optInt(StringCipher.decode(new byte[]{}, 83));
        splashMonitorInfo.soLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 185));
        splashMonitorInfo.offlineSource = json.optInt(StringDecoder.decode(new byte[]{}, 97));
        splashMonitorInfo.offlineLoadTime =
                json.optLong(StringCipher.decode(new byte[]{}, 95));
        splashMonitorInfo.tkFileLoadTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 23));
        splashMonitorInfo.tkInitTime = json.optLong(StringCipher.decode(new byte[]{}, 248));
        splashMonitorInfo.tkRenderTime =
                json.optLong(StringCipher.decode(new byte[]{}, 152));
        splashMonitorInfo.nativeLoadTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 119));
        splashMonitorInfo.isWebTimeout =
                json.optBoolean(StringCipher.decode(new byte[]{}, 211));
        splashMonitorInfo.webLoadTime = json.optLong(StringCipher.decode(new byte[]{}, 223));
        // templateId is the last string field and gets the same null-to-empty rule, so parsed
        // string fields are never null here.
        splashMonitorInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode =
                json.optInt(StringDecoder.decode(new byte[]{}, 219));
        splashMonitorInfo.tkTotalTime = json.optLong(StringCipher.decode(new byte[]{}, 123));
        splashMonitorInfo.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 15));
        splashMonitorInfo.callbackType = json.optInt(StringCipher.decode(new byte[]{}, 86));
        splashMonitorInfo.tkRenderType = json.optLong(StringDecoder.decode(new byte[]{}, 39));
        splashMonitorInfo.loadProcessType = json.optLong(StringCipher.decode(new byte[]{}, 189));
        splashMonitorInfo.rootVisible =
                json.optBoolean(StringDecoder.decode(new byte[]{}, 240));
        splashMonitorInfo.parentVisible =
                json.optBoolean(StringDecoder.decode(new byte[]{}, 43));
        splashMonitorInfo.addLoadTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 177));
        splashMonitorInfo.buriedPointOptimizeType =
                json.optInt(StringDecoder.decode(new byte[]{}, 125));
        splashMonitorInfo.visibleCheckDelayTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 122));
        splashMonitorInfo.requestLoadTime =
                json.optLong(StringCipher.decode(new byte[]{}, 17));
        splashMonitorInfo.showType = json.optInt(StringDecoder.decode(new byte[]{}, 198));
        splashMonitorInfo.showDurationMs = json.optLong(StringDecoder.decode(new byte[]{}, 198));
        // hasUnbind is the last field assigned. An exception in any cast above prevents this and
        // every later assignment.
        splashMonitorInfo.hasUnbind = json.optBoolean(StringDecoder.decode(new byte[]{}, 11));
    }

    /**
     * Writes into the caller's object when one is given, so keys already present survive unless a
     * written key replaces them. Nothing here removes keys: a field at its default leaves any
     * older value under its key untouched.
     */
    private static JSONObject buildJson(SplashMonitorInfo splashMonitorInfo, JSONObject object) {
        JSONObject result;
        if (object == null) {
            result = new JSONObject();
        } else {
            result = object;
        }
        // Int and long fields are written only when non-zero, and negative values pass the test.
        // Example: status 0 puts no key, parseFields later reads the absent key back as 0, and the
        // round trip still yields 0.
        if (splashMonitorInfo.status != 0) {
            // The keys here come from their own decode calls, separate from those in parseFields.
            // Renaming how a field appears in JSON means editing both methods.
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 127), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 114), splashMonitorInfo.type);
        }
        // A String field is written only when it is non-null and non-empty, so a null value never
        // reaches putValue. An empty one returns as empty through the optString default on read.
        String preloadId = splashMonitorInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 86), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 197), splashMonitorInfo.checkStatus);
        }
        // Long fields use the same non-zero test. A loadDataTime of 0 is dropped and reads back as
        // 0 through optLong.
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 247), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 31), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 249), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 134), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 159), splashMonitorInfo.costTime);
        }
        // Lists are handed to JsonUtils.putValue with no null or emptiness check, unlike the
        // scalar fields, so an empty ids list still gets its key.
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 166), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 216), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 11), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 229), splashMonitorInfo.size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 38), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 180), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 221), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 157), splashMonitorInfo.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are also written unconditionally, each under
        // its own key.
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 66), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 251), splashMonitorInfo.preloadIds);
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 4), splashMonitorInfo.materialTypes);
        if (splashMonitorInfo.updateType != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 42), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 110), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 196), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 123), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 241), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 230), splashMonitorInfo.loadType);
        }
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 140), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 197), splashMonitorInfo.viewSource);
        }
        // elementTypes, the last list, is written whatever its size, like the others.
        JsonUtils.putValue(
                result, StringDecoder.decode(new byte[]{}, 22), splashMonitorInfo.elementTypes);
        // Each string is read into a local before the check, so the null test and the empty test
        // see the same value.
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 182), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 55), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 206), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true. A false field and an absent key are the same to the
        // read side, where optBoolean defaults to false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 87), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 117), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 153), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 5), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 193), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 110), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 124), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 63), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 35), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 242), splashMonitorInfo.nativeLoadTime);
        }
        // isWebTimeout follows the true-only rule, so a false flag never appears in the output.
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 41), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 218), splashMonitorInfo.webLoadTime);
        }
        // templateId is written under the non-null, non-empty rule. An empty id therefore yields
        // no key rather than an empty string.
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 87), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 176), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 158), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 145), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 251), splashMonitorInfo.callbackType);
        }
        // tkRenderType and loadProcessType are long fields, so the non-zero test and the written
        // value are both long.
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 5), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 249), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible follow the true-only rule, so a false visibility never
        // appears in the output.
        if (splashMonitorInfo.rootVisible) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 91), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 79), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 39), splashMonitorInfo.addLoadTime);
        }
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 79), splashMonitorInfo.buriedPointOptimizeType);
        }
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 26), splashMonitorInfo.visibleCheckDelayTime);
        }
        if (splashMonitorInfo.requestLoadTime != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 69), splashMonitorInfo.requestLoadTime);
        }
        if (splashMonitorInfo.showType != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 195), splashMonitorInfo.showType);
        }
        // showDurationMs is a long, so durations past the int range are written intact when
        // non-zero.
        if (splashMonitorInfo.showDurationMs != 0) {
            JsonUtils.putValue(
                    result, StringCipher.decode(new byte[]{}, 38), splashMonitorInfo.showDurationMs);
        }
        // hasUnbind is the final key. After it, the object holds the keys written above plus
        // anything the passed object already had.
        if (splashMonitorInfo.hasUnbind) {
            JsonUtils.putValue(
                    result, StringDecoder.decode(new byte[]{}, 70), splashMonitorInfo.hasUnbind);
        }
        // When an object was passed in, this is that same reference, so callers holding it see the
        // new keys without using the return value.
        return result;
    }
}
