/*
 * One sensor reading: type, timestamp and a list of float values. parseJson reads all three.
 * writeFields emits only type and timestamp, and the values array is added by the overridden
 * afterToJson, which toJson calls after writeFields.
 */
package com.kwad.sdk.response.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SensorDataInfo extends BaseJsonModel implements JsonModel {
    /**
     * Stays -1 until parsed. Parsing uses optInt with no fallback, so a missing key then gives 0.
     */
    public int sensorType = -1;
    public List<Float> values = new ArrayList<>();
    public long timestamp = 0;

    private void readFields(SensorDataInfo sensorDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        sensorDataInfo.sensorType = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 204));
        sensorDataInfo.timestamp = jSONObject.optLong(lerq.oOOOoOOO(new byte[]{}, 174));
        // A new list replaces the old one on every parse, so earlier values are dropped. A missing
        // array leaves the list empty.
        sensorDataInfo.values = new ArrayList<>();
        JSONArray valuesArray = jSONObject.optJSONArray(lerq.oOOOoOOO(new byte[]{}, 149));
        if (valuesArray != null) {
            for (int i = 0; i < valuesArray.length(); i++) {
                // optDouble yields NaN for a non-numeric entry, and that NaN is kept after
                // narrowing to float.
                sensorDataInfo.values.add((float) valuesArray.optDouble(i));
            }
        }
        super.afterToJson(jSONObject);
    }

    private static JSONObject writeFields(SensorDataInfo sensorDataInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 234), sensorDataInfo.sensorType);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 63), sensorDataInfo.timestamp);
        return jSONObject;
    }

    @Override
    public final void afterToJson(JSONObject jSONObject) {
        super.afterToJson(jSONObject);
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 149), this.values);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        readFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObjectWriteFields = writeFields(this, new JSONObject());
        afterToJson(jSONObjectWriteFields);
        return jSONObjectWriteFields;
    }
}
