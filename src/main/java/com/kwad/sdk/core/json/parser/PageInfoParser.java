/*
 * Maps PageInfo's single int, pageType, to and from a JSONObject. parseJson and toJson cast the
 * model and delegate to the private static pair, which reads the value with optInt and writes it
 * only when it is not 0.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class PageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((PageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((PageInfo) model, jsonObject);
    }

    private static void fromJson(PageInfo pageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        pageInfo.pageType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 177));
    }

    private static JSONObject toJson(PageInfo pageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A pageType of 0 writes nothing; in fromJson an absent key likewise reads as 0.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 4), pageInfo.pageType);
        }
        return jsonObject;
    }
}
