/*
 * Seven device-state codes kept as ints and carried in JSON. 0 means not set, and the setters
 * store 1 or 2 through toStateCode. The constructor fills only unknownSourcesState, from a
 * Settings.Secure integer. The other fields are set by callers through the setters or by
 * parseJson. toJson writes all seven fields and then runs the base afterToJson hook.
 */
package com.kwad.sdk.response.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class DeviceStateInfo extends BaseJsonModel implements JsonModel {
    /**
     * 0 is the default, and it is also what optInt returns for a missing key, so a parsed absent
     * field looks the same as one never set.
     */
    public int wifiState = 0;
    public int mobileState = 0;
    public int bluetoothState = 0;
    public int locationState = 0;
    public int unknownSourcesState = 0;
    public int nfcState = 0;
    public int airplaneState = 0;

    /**
     * A null context, or any exception from the settings lookup, leaves unknownSourcesState at 0.
     */
    public DeviceStateInfo(Context context) {
        if (context != null) {
            try {
                boolean z = true;
                // A stored value above 0 gives code 1. A value of 0, a negative value, or a
                // missing setting (default 0) gives code 2.
                if (Settings.Secure.getInt(context.getContentResolver(), oOOOoOOO.oOOOoOOO(new byte[]{}, 141), 0) <= 0) {
                    z = false;
                }
                setUnknownSourcesFromSettings(z);
            } catch (Throwable th) {
            }
        }
    }

    private void readFields(DeviceStateInfo deviceStateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt has no fallback here, so missing keys give 0 rather than -1 as in the other
        // models.
        deviceStateInfo.wifiState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 137));
        deviceStateInfo.mobileState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 2));
        deviceStateInfo.bluetoothState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 165));
        deviceStateInfo.locationState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 19));
        deviceStateInfo.unknownSourcesState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 166));
        deviceStateInfo.nfcState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 55));
        deviceStateInfo.airplaneState = jSONObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 138));
        super.afterParseJson(jSONObject);
    }

    private static JSONObject writeFields(DeviceStateInfo deviceStateInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 48), deviceStateInfo.wifiState);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 54), deviceStateInfo.mobileState);
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 67), deviceStateInfo.bluetoothState);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 153), deviceStateInfo.locationState);
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 15), deviceStateInfo.unknownSourcesState);
        JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 96), deviceStateInfo.nfcState);
        JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 248), deviceStateInfo.airplaneState);
        return jSONObject;
    }

    // encodes true as 1 and false as 2
    private static int toStateCode(boolean z) {
        return z ? 1 : 2;
    }

    /**
     * Private and called only from the constructor. Parsing sets unknownSourcesState directly.
     */
    private void setUnknownSourcesFromSettings(boolean z) {
        this.unknownSourcesState = toStateCode(z);
    }

    /**
     * Each public setter maps true to 1 and false to 2, so a set field is never 0.
     */
    public final void setAirplaneState(boolean z) {
        this.airplaneState = toStateCode(z);
    }

    public final void setBluetoothState(boolean z) {
        this.bluetoothState = toStateCode(z);
    }

    public final void setMobileState(boolean z) {
        this.mobileState = toStateCode(z);
    }

    public final void setNfcState(boolean z) {
        this.nfcState = toStateCode(z);
    }

    public final void setWifiState(boolean z) {
        this.wifiState = toStateCode(z);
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
