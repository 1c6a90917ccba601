/*
 * Three integer settings carried to and from JSON. getConfig returns null while ConfigService
 * reports the feature disabled, and otherwise returns the instance held by ConfigUtils. parseJson
 * reads each key with -1 as the fallback and then runs the base afterParseJson hook. toJson writes
 * the three fields into a new object.
 */
package com.kwad.sdk.response.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdRuntimeConfig extends BaseJsonModel implements JsonModel {
    public int apiVersion;
    public int pollIntervalSec;
    public int retryLimit;

    public AdRuntimeConfig(int i, int i2, int i3) {
        this.apiVersion = i;
        this.pollIntervalSec = i2;
        this.retryLimit = i3;
    }

    /**
     * Synchronized on the class, so concurrent callers see the enabled check and the ConfigUtils
     * lookup one at a time.
     */
    public static synchronized AdRuntimeConfig getConfig() {
        if (!ServiceProvider.get(ConfigService.class).isAdRuntimeConfigEnabled()) {
            return null;
        }
        return ConfigUtils.getAdRuntimeConfig();
    }

    private static void readFields(AdRuntimeConfig adRuntimeConfig, JSONObject jSONObject) {
        // A null object leaves all three fields as they were.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value becomes -1.
        adRuntimeConfig.apiVersion = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 4), -1);
        adRuntimeConfig.pollIntervalSec = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 199), -1);
        adRuntimeConfig.retryLimit = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 38), -1);
    }

    private static JSONObject writeFields(AdRuntimeConfig adRuntimeConfig, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 189), adRuntimeConfig.apiVersion);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 78), adRuntimeConfig.pollIntervalSec);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 161), adRuntimeConfig.retryLimit);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        readFields(this, jSONObject);
        super.afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
