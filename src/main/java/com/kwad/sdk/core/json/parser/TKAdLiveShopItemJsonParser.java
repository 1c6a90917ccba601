/*
 * Converts a TKAdLiveShopItemInfo to and from JSON; it holds an item id, image URL, title and
 * price, all as strings. Each field goes through the same two steps: it is read with optString and
 * the text "null" is turned into "", and on output it is skipped when null or empty. Price stays a
 * string, and optString turns a numeric JSON value into its text, so 9.9 is stored as "9.9" with
 * no numeric handling here.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class TKAdLiveShopItemJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((TKAdLiveShopItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((TKAdLiveShopItemInfo) jsonModel, json);
    }

    private static void parseFromJson(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the key is absent, so a missing id is stored as empty, not
        // null.
        itemInfo.itemId = json.optString(StringDecoder.decode(new byte[]{}, 170));
        // The JSON-null text "null" is cleared the same way for all four fields.
        if (JSONObject.NULL.toString().equals(itemInfo.itemId)) {
            itemInfo.itemId = "";
        }
        itemInfo.imageUrl = json.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(itemInfo.imageUrl)) {
            itemInfo.imageUrl = "";
        }
        itemInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(itemInfo.title)) {
            itemInfo.title = "";
        }
        // A numeric price is taken as text by optString rather than rejected.
        itemInfo.price = json.optString(ByteDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(itemInfo.price)) {
            itemInfo.price = "";
        }
    }

    private static JSONObject serializeToJson(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String itemId = itemInfo.itemId;
        // A null or "" id is left out, so it parses back as "".
        if (!(itemId == null || itemId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), itemInfo.itemId);
        }
        String imageUrl = itemInfo.imageUrl;
        if (!(imageUrl == null || imageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), itemInfo.imageUrl);
        }
        String title = itemInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), itemInfo.title);
        }
        String price = itemInfo.price;
        if (!(price == null || price.equals(""))) {
            // As with the other fields, an empty price is omitted and later reads back as "".
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), itemInfo.price);
        }
        return json;
    }
}
