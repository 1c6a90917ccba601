/*
 * Carries templateId, data and extraInfo to and from JSON by hand. parseJson reads each field with
 * optString, so a missing key gives an empty string. A null object leaves all three fields
 * untouched. toJson writes them back through JsonUtils.putValue.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class JsInjectData implements JsonModel {
    public String templateId;
    public String data;
    public String extraInfo;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        templateId = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 241));
        data = json.optString(lerq.oOOOoOOO(new byte[]{}, 245));
        extraInfo = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 211));
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // These keys come from separate calls from those in parseJson, so output keys are not tied
        // to the input ones.
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 57), templateId);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 125), data);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 121), extraInfo);
        return json;
    }
}
