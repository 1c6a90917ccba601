/*
 * Defines one parsed strategy rule: a sampling probability, an action type and two filters, a
 * device rule and a page rule, each read from its own nested JSON object. The string lists read
 * from JSON arrays are what StrategyManager matches against, and an absent or empty list means no
 * restriction. DeviceRule also keeps a cached allow state that StrategyManager fills on first use.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import shield.strings.codec.runtime.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyRule implements JsonSerializable {
    /**
     * Compared against the process-wide random value; 0 or less never fires.
     */
    public double probability;
    public int actionType;
    public DeviceRule deviceRule;
    public PageRule pageRule;


    public final void parseJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN when the key is missing, and NaN fails the > 0 test in matching, so
        // such a rule never fires.
        probability = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 49));
        // Defaults to 1 when missing; StrategyManager treats only the value 2 differently.
        actionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 118), 1);
        // Both sub-rules are always created, even when their JSON objects are missing; their lists
        // then stay null, which the matchers read as no restriction.
        deviceRule = new DeviceRule();
        deviceRule.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 6)));
        pageRule = new PageRule();
        pageRule.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 39)));
    }


    @Override
    public final JSONObject toJson() {
        return null;
    }

    public static final class DeviceRule implements JsonSerializable {
        public static int STATE_UNKNOWN = -1;
        public static int STATE_DENIED = 0;
        public static int OK = 1;
        /**
         * Starts unknown, so StrategyManager evaluates the device once and stores the outcome
         * through setAllowed.
         */
        public int state = STATE_UNKNOWN;
        public List<String> appIds;
        public List<String> sdkVersions;
        public List<String> deviceIds;


        public final boolean isAllowed() {
            return state == OK;
        }

        public final void setAllowed(boolean allowed) {
            // Maps true to OK and false to STATE_DENIED, so after this call the state is never
            // unknown again.
            state = allowed ? OK : STATE_DENIED;
        }

        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            // Each array entry becomes one string through optString, in array order with
            // duplicates kept; a missing array leaves the list empty.
            appIds = new ArrayList<>();
            final JSONArray array = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 154));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    appIds.add(array.optString(i));
                }
            }
            sdkVersions = new ArrayList<>();
            final JSONArray sdkArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 40));
            if (sdkArray != null) {
                for (int i = 0; i < sdkArray.length(); i++) {
                    sdkVersions.add(sdkArray.optString(i));
                }
            }
            deviceIds = new ArrayList<>();
            final JSONArray deviceIdArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 133));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public static final class PageRule implements JsonSerializable {
        public List<String> pageTypes;
        public List<String> sceneTypes;
        public List<String> urlKeywords;


        /**
         * Same pattern as DeviceRule: a null object leaves all three lists null, a missing array
         * leaves that list empty, and either way the filter accepts any value.
         */
        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            pageTypes = new ArrayList<>();
            final JSONArray pageTypesArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 5));
            if (pageTypesArray != null) {
                for (int i = 0; i < pageTypesArray.length(); i++) {
                    pageTypes.add(pageTypesArray.optString(i));
                }
            }
            sceneTypes = new ArrayList<>();
            final JSONArray sceneTypesArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 118));
            if (sceneTypesArray != null) {
                for (int i = 0; i < sceneTypesArray.length(); i++) {
                    sceneTypes.add(sceneTypesArray.optString(i));
                }
            }
            urlKeywords = new ArrayList<>();
            final JSONArray urlKeywordsArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 18));
            if (urlKeywordsArray != null) {
                for (int i = 0; i < urlKeywordsArray.length(); i++) {
                    urlKeywords.add(urlKeywordsArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
