/*
 * Converts the four int fields of an AdInfo.ComplianceInfo to and from a JSONObject for the
 * JsonParser interface. parseJson reads each field with optInt, so a missing or non-numeric value
 * becomes 0. toJson writes only the nonzero fields, into the given object or into a new one when
 * none is passed. Each read and write key comes from a decoder call made on every use and is not
 * cached.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.ComplianceInfo) model, json);
    }

    private static void parseFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // Null input is ignored, so the model keeps whatever values it had.
        if (json == null) {
            return;
        }
        complianceInfo.materialJumpType = json.optInt(StringDecoder.decode(new byte[]{}, 121));
        complianceInfo.actionBarType = json.optInt(TextDecoder.decode(new byte[]{}, 30));
        complianceInfo.describeBarType = json.optInt(StringDecoder.decode(new byte[]{}, 2));
        complianceInfo.titleBarTextSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 61));
    }

    private static JSONObject toJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // When a JSONObject is passed, the fields are added to it and the same instance is
        // returned; otherwise a new one is built.
        if (json == null) {
            json = new JSONObject();
        }
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 173), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 28), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 58), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 185), complianceInfo.titleBarTextSwitch);
        }
        return json;
    }
}
