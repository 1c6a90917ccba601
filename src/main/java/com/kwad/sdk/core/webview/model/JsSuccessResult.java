/*
 * Wraps another JSON model as a success reply whose result is always 1. toJson writes that code
 * and nests the delegate's JSON under a second key through JsonUtils.putJsonModel. parseJson is
 * empty, so the wrapper is only ever written.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class JsSuccessResult implements JsonModel {
    public final int result = 1;
    /**
     * Not null-checked here; how a null delegate is written depends on JsonUtils.putJsonModel.
     */
    public final JsonModel delegate;

    public JsSuccessResult(JsonModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 138), result);
        JsonUtils.putJsonModel(json, lerq.oOOOoOOO(new byte[]{}, 220), delegate);
        return json;
    }
}
