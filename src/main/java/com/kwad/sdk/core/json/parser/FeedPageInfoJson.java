/*
 * Converts a FeedPageInfo, which holds many numeric and text fields plus a list of PageItem
 * entries, to and from JSON through the JsonParser interface, whose two methods cast the model and
 * delegate. Parsing overwrites every scalar field with the value read or with the org.json opt
 * default (0 or an empty string), then rebuilds the item list, passing each element to
 * PageItem.parseJson. Serializing mirrors this but skips zero numbers and null or empty strings,
 * while the item list is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.encoding.strings.TextDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import java.util.ArrayList;

import encoded.text.runtime.decoding.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJson implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedPageInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((FeedPageInfo)model, json);
    }

    /**
     * Returns early on null json, leaving every field, the list included, as it was.
     */
    private static void parseFields(FeedPageInfo info, JSONObject json) {
        if (json == null)
            return;
        info.status = json.optInt(TextDecoder.decode(new byte[]{}, 99));
        info.loadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 11));
        info.adNum = json.optInt(TextDecoder.decode(new byte[]{}, 48));
        info.type = json.optInt(TextDecoder.decode(new byte[]{}, 115));
        // loadType, the durations and convertDuration are read with optLong, while the other
        // numeric fields use optInt, which narrows larger numbers to int.
        info.loadType = json.optLong(StringDecoder.decode(new byte[]{}, 35));
        info.loadDataDuration = json.optLong(StringDecoder.decode(new byte[]{}, 7));
        info.resourceLoadDuration = json.optLong(TextDecoder.decode(new byte[]{}, 207));
        info.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 254));
        info.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 203));
        // optString renders a JSON null as the text null; this check and the matching ones below
        // turn that, and any literal null string, into an empty string.
        if (JSONObject.NULL.toString().equals(info.materialUrl))
            info.materialUrl = "";
        info.renderDuration = json.optLong(TextDecoder.decode(new byte[]{}, 1));
        info.renderType = json.optInt(TextDecoder.decode(new byte[]{}, 254));
        info.expectedRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 252));
        info.convertDuration = json.optLong(TextDecoder.decode(new byte[]{}, 84));
        info.extMsg = json.optString(TextDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(info.extMsg))
            info.extMsg = "";
        info.abParams = json.optString(TextDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(info.abParams))
            info.abParams = "";
        info.callbackType = json.optInt(StringDecoder.decode(new byte[]{}, 235));
        // The list is replaced with an empty one before reading, so an absent or non-array key
        // leaves an empty list rather than null or stale items.
        info.materialInfoList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 66));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                FeedPageInfo.PageItem materialInfo = new FeedPageInfo.PageItem();
                // optJSONObject(i) gives null for an entry that is not an object, but the item is
                // still created and added, so the list length always equals the array length:
                // three entries give three items.
                materialInfo.parseJson(jsonArray.optJSONObject(i));
                info.materialInfoList.add(materialInfo);
            }
        }
    }

    private static JSONObject buildJson(FeedPageInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();

        // Zero numbers are skipped, so a status of 0 writes no key while an adNum of 3 is written;
        // reading that output back yields 0 for the skipped fields anyway.
        if (info.status != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), info.status);
        if (info.loadStatus != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 7), info.loadStatus);
        if (info.adNum != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), info.adNum);
        if (info.type != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), info.type);
        if (info.loadType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), info.loadType);
        if (info.loadDataDuration != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 152), info.loadDataDuration);
        if (info.resourceLoadDuration != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 90), info.resourceLoadDuration);
        if (info.materialType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 158), info.materialType);
        // Strings are written only when non-null and non-empty, matching the empty string that
        // parsing stores for absent or null values.
        if (info.materialUrl != null && !info.materialUrl.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), info.materialUrl);
        if (info.renderDuration != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 103), info.renderDuration);
        if (info.renderType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), info.renderType);
        if (info.expectedRenderType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), info.expectedRenderType);
        if (info.convertDuration != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), info.convertDuration);
        if (info.extMsg != null && !info.extMsg.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 62), info.extMsg);
        if (info.abParams != null && !info.abParams.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 234), info.abParams);
        if (info.callbackType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 220), info.callbackType);
        // Written with no guard, so an empty or null list still reaches putValue, and JsonUtils
        // decides how it is encoded.
        com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 203), info.materialInfoList);

        return json;
    }

}
