/*
 * Copies the two integer fields of a CloseResult to and from a JSONObject. parseJson and toJson
 * cast the generic model to CloseResult and hand it to a private static helper, so passing any
 * other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.ad.interstitial.bridge.AutoCloseController.CloseResult;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class AdMatrixConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CloseResult) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((CloseResult) model, json);
    }
    
    /**
     * A null json returns early and leaves both fields as they were; otherwise a missing key reads
     * as 0 through optInt.
     */
    private static void parseFields(CloseResult closeResult, JSONObject json) {
        if (json == null) {
            return;
        }
        closeResult.closeType = json.optInt(StringHelper.resolve(new byte[0], 13));
        closeResult.resultCode = json.optInt(StringHelper.resolve(new byte[0], 100));
    }
    
    /**
     * Only nonzero fields are written, so closeType 0 with resultCode 5 yields one entry. A null
     * json is replaced by a new object; otherwise the caller's object is filled and returned.
     */
    private static JSONObject toFields(CloseResult closeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int closeType = closeResult.closeType;
        if (closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 60), closeType);
        }
        int resultCode = closeResult.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 130), resultCode);
        }
        return json;
    }
}
