/*
 * An immutable result code and message sent back to a page. parseJson does nothing, so the object
 * is only written: toJson puts result and message under two keys through JsonUtils.putValue.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class JsResult implements JsonModel {
    private final int result;
    private final String message;

    public JsResult(int result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 201), result);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 113), message);
        return json;
    }
}
