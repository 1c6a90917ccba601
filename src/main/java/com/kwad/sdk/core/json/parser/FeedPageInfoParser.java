/*
 * Converts a feed page item between its model fields and a JSON object: parseJson reads the
 * material type, the URL and the creative id, and toJson writes only non-default values. The casts
 * in both entry points require a FeedPageInfo.PageItem.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((FeedPageInfo.PageItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeInfo((FeedPageInfo.PageItem) jsonModel, json);
    }

    /**
     * Returns without changes on a null object. Absent or unparsable numbers become 0, and a JSON
     * null URL, which optString returns as "null", becomes empty.
     */
    private static void readInfo(FeedPageInfo.PageItem pageItem, JSONObject json) {
        if (json == null) {
            return;
        }
        pageItem.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 38));
        pageItem.materialUrl = json.optString(ArrayStringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(pageItem.materialUrl)) {
            pageItem.materialUrl = "";
        }
        // creativeId is read with optLong, so ids beyond the int range are kept.
        pageItem.creativeId = json.optLong(ArrayStringDecoder.decode(new byte[]{},
                79));
    }

    /**
     * Writes into the given object, or a new one when it is null. A zero type or id and a null or
     * empty URL are left out; for example, an item with creativeId 0 produces no id entry.
     */
    private static JSONObject writeInfo(FeedPageInfo.PageItem pageItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (pageItem.materialType != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    85), pageItem.materialType);
        }
        if (pageItem.materialUrl != null && !pageItem.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    47), pageItem.materialUrl);
        }
        if (pageItem.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},
                    180), pageItem.creativeId);
        }
        return json;
    }
}
