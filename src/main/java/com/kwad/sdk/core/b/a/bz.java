/*
 * Converts a crash monitor configuration, MonitorConfig, to and from JSON behind JsonParser, with
 * the work done by the static a and b. Parsing rebuilds four string lists and a list of
 * CrashMonitorInfo entries, each of which parses itself. It then reads two int limits and a ratio
 * with fallbacks taken from decoded strings, plus a flags int. Writing puts every list and limit
 * unconditionally, and only the flags value is skipped when zero.
 */
package com.kwad.sdk.core.b.a;

import com.obfuscation.strings.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import protection.runtime.strings.decoder.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class bz implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        a((com.kwad.sdk.crash.online.monitor.config.MonitorConfig) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return b((com.kwad.sdk.crash.online.monitor.config.MonitorConfig) model, obj);
    }

    /**
     * Each list is replaced by a fresh ArrayList before reading, so after a parse with a non-null
     * object no list is null and each holds only what this object supplies; a missing key leaves
     * that list empty.
     */
    private static void a(com.kwad.sdk.crash.online.monitor.config.MonitorConfig _monitorConfig, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            return;
        }
        _monitorConfig.whiteList = new ArrayList<>();
        JSONArray jsonList2 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 251));
        if (jsonList2 != null) {
            for (int i = 0; i < jsonList2.length(); i++) {
                // Each element is cast to String, so a non-string element throws
                // ClassCastException and stops the parse partway, with the earlier fields already
                // set.
                _monitorConfig.whiteList.add((String) jsonList2.opt(i));
            }
        }
        _monitorConfig.blackList = new ArrayList<>();
        JSONArray jsonList3 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 109));
        if (jsonList3 != null) {
            for (int i2 = 0; i2 < jsonList3.length(); i2++) {
                _monitorConfig.blackList.add((String) jsonList3.opt(i2));
            }
        }
        _monitorConfig.ignoredPages = new ArrayList<>();
        JSONArray jsonList4 = _jsonObj.optJSONArray(StringDecoder.decode(new byte[0], 224));
        if (jsonList4 != null) {
            for (int i3 = 0; i3 < jsonList4.length(); i3++) {
                _monitorConfig.ignoredPages.add((String) jsonList4.opt(i3));
            }
        }
        _monitorConfig.ignoredActivities = new ArrayList<>();
        JSONArray jsonList5 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 97));
        if (jsonList5 != null) {
            for (int i4 = 0; i4 < jsonList5.length(); i4++) {
                _monitorConfig.ignoredActivities.add((String) jsonList5.opt(i4));
            }
        }
        _monitorConfig.appConfigs = new ArrayList<>();
        JSONArray jsonList6 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 216));
        if (jsonList6 != null) {
            for (int i5 = 0; i5 < jsonList6.length(); i5++) {
                // A new CrashMonitorInfo is made for each array slot and handed that slot's
                // object, which optJSONObject gives as null when the slot is not an object.
                com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo _info = new com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo();
                _info.parseJson(jsonList6.optJSONObject(i5));
                ((List) _monitorConfig.appConfigs).add(_info);
            }
        }
        // The fallback is parsed from a decoded string with new Integer and is used when the key
        // is absent or not numeric; a non-numeric fallback string would throw
        // NumberFormatException here.
        _monitorConfig.blockThreshold = _jsonObj.optInt(StringDecoder.decode(new byte[0], 222), new Integer(StringCodec.decode(new byte[0], 141)).intValue());
        _monitorConfig.maxBlockCount = _jsonObj.optInt(StringCodec.decode(new byte[0], 72), new Integer(StringCodec.decode(new byte[0], 91)).intValue());
        // sampleRatio follows the same pattern with Double, so its fallback can be fractional.
        _monitorConfig.sampleRatio = _jsonObj.optDouble(StringDecoder.decode(new byte[0], 146), new Double(StringCodec.decode(new byte[0], 146)).doubleValue());
        // featureFlags has no explicit fallback and reads as 0 when absent, the same zero that b
        // leaves out.
        _monitorConfig.featureFlags = _jsonObj.optInt(StringDecoder.decode(new byte[0], 164));
    }

    private static JSONObject b(com.kwad.sdk.crash.online.monitor.config.MonitorConfig _monitorConfig, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            _jsonObj = new JSONObject();
        }
        // Lists and limits are written even when empty or zero, so a blockThreshold of 0 still
        // appears in the output, while featureFlags alone is guarded below.
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 148), _monitorConfig.whiteList);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 158), _monitorConfig.blackList);
        JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 219), _monitorConfig.ignoredPages);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 74), _monitorConfig.ignoredActivities);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 252), _monitorConfig.appConfigs);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 126), _monitorConfig.blockThreshold);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 167), _monitorConfig.maxBlockCount);
        JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 52), _monitorConfig.sampleRatio);
        if (_monitorConfig.featureFlags != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 48), _monitorConfig.featureFlags);
        }
        return _jsonObj;
    }
}
