/*
 * Reads and writes the single nested monitor-config object of a CrashMonitorInfo2 model. The inner
 * object's own fields are handled by MonitorConfig.parseJson on read and by JsonUtils.putModel on
 * write. parseJson and toJson cast the incoming JsonModel, so passing any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo2;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CrashMonitorInfo2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashMonitorInfo2) model, json);
    }

    private static void parseFields(CrashMonitorInfo2 crashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh MonitorConfig always replaces the old one, even when the nested key is absent
        // and optJSONObject yields null.
        crashMonitorInfo.monitorConfig = new MonitorConfig();
        crashMonitorInfo.monitorConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 209)));
    }

    private static JSONObject writeFields(CrashMonitorInfo2 crashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 50), crashMonitorInfo.monitorConfig);
        return json;
    }
}
