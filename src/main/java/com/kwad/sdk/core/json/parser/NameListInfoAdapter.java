/*
 * Reads and writes the list of NameInfo entries held by a NameListInfo. Parsing builds each
 * element by calling NameInfo.parseJson on the array item, and writing passes the whole list to
 * JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.report.model.NameListInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link NameListInfo} as JSON.
 */
public final class NameListInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNameListInfo((NameListInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNameListInfoJson((NameListInfo) model, json);
    }
    private static void parseNameListInfo(NameListInfo nameListInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array entry
        // leaves an empty list, not null and not the old contents.
        nameListInfo.nameList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 208));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                NameInfo item = new NameInfo();
                // optJSONObject gives null for an element that is not an object, yet the item is
                // still created and added, which keeps the list the same length as the array.
                item.parseJson(array.optJSONObject(i));
                nameListInfo.nameList.add(item);
            }
        }
    }
    private static JSONObject toNameListInfoJson(NameListInfo nameListInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        {
            JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 145), nameListInfo.nameList);
        }
        return json;
    }
}
