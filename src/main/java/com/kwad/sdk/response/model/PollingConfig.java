/*
 * Minimum and maximum interval values carried to and from JSON. getConfig returns null unless
 * ConfigService enables the feature, and otherwise returns the instance held by ConfigUtils. Both
 * fields start at -1 and parsing falls back to -1 for missing keys, so -1 marks a value that was
 * never supplied.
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

public final class PollingConfig extends BaseJsonModel implements JsonModel {
    public int minIntervalSec = -1;
    public int maxIntervalSec = -1;

    /**
     * Synchronized on the class, like the other config getters, so the enabled check and the
     * lookup run under one lock.
     */
    public static synchronized PollingConfig getConfig() {
        if (!ServiceProvider.get(ConfigService.class).isPollingConfigEnabled()) {
            return null;
        }
        return ConfigUtils.getPollingConfig();
    }

    private void readFields(PollingConfig pollingConfig, JSONObject jSONObject) {
        // A null object leaves both fields as they were.
        if (jSONObject == null) {
            return;
        }
        pollingConfig.minIntervalSec = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 81), -1);
        pollingConfig.maxIntervalSec = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 242), -1);
        super.afterToJson(jSONObject);
    }

    private static JSONObject writeFields(PollingConfig pollingConfig, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 123), pollingConfig.minIntervalSec);
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 177), pollingConfig.maxIntervalSec);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        readFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        // toJson always writes both keys, including -1 values, then runs the base afterToJson hook
        // on the new object.
        JSONObject jSONObjectWriteFields = writeFields(this, new JSONObject());
        afterToJson(jSONObjectWriteFields);
        return jSONObjectWriteFields;
    }
}
