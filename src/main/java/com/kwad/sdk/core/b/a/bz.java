package com.kwad.sdk.core.b.a;

import com.obfuscation.strings.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import java.util.ArrayList;
import java.util.List;

import protection.runtime.strings.decoder.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class bz implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject obj) {
        a((com.kwad.sdk.crash.online.monitor.a.a) model, obj);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject obj) {
        return b((com.kwad.sdk.crash.online.monitor.a.a) model, obj);
    }

    private static void a(com.kwad.sdk.crash.online.monitor.a.a _monitorConfig, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            return;
        }
        _monitorConfig.aNr = new ArrayList<>();
        JSONArray jsonList2 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 251));
        if (jsonList2 != null) {
            for (int i = 0; i < jsonList2.length(); i++) {
                _monitorConfig.aNr.add((String) jsonList2.opt(i));
            }
        }
        _monitorConfig.aNs = new ArrayList<>();
        JSONArray jsonList3 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 109));
        if (jsonList3 != null) {
            for (int i2 = 0; i2 < jsonList3.length(); i2++) {
                _monitorConfig.aNs.add((String) jsonList3.opt(i2));
            }
        }
        _monitorConfig.aNt = new ArrayList<>();
        JSONArray jsonList4 = _jsonObj.optJSONArray(StringDecoder.decode(new byte[0], 224));
        if (jsonList4 != null) {
            for (int i3 = 0; i3 < jsonList4.length(); i3++) {
                _monitorConfig.aNt.add((String) jsonList4.opt(i3));
            }
        }
        _monitorConfig.aNu = new ArrayList<>();
        JSONArray jsonList5 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 97));
        if (jsonList5 != null) {
            for (int i4 = 0; i4 < jsonList5.length(); i4++) {
                _monitorConfig.aNu.add((String) jsonList5.opt(i4));
            }
        }
        _monitorConfig.aNv = new ArrayList<>();
        JSONArray jsonList6 = _jsonObj.optJSONArray(StringCodec.decode(new byte[0], 216));
        if (jsonList6 != null) {
            for (int i5 = 0; i5 < jsonList6.length(); i5++) {
                com.kwad.sdk.core.response.a.a _info = new com.kwad.sdk.crash.online.monitor.a.b();
                _info.parseJson(jsonList6.optJSONObject(i5));
                ((List) _monitorConfig.aNv).add(_info);
            }
        }
        _monitorConfig.aNx = _jsonObj.optInt(StringDecoder.decode(new byte[0], 222), new Integer(StringCodec.decode(new byte[0], 141)).intValue());
        _monitorConfig.aNy = _jsonObj.optInt(StringCodec.decode(new byte[0], 72), new Integer(StringCodec.decode(new byte[0], 91)).intValue());
        _monitorConfig.atq = _jsonObj.optDouble(StringDecoder.decode(new byte[0], 146), new Double(StringCodec.decode(new byte[0], 146)).doubleValue());
        _monitorConfig.aNz = _jsonObj.optInt(StringDecoder.decode(new byte[0], 164));
    }

    private static JSONObject b(com.kwad.sdk.crash.online.monitor.a.a _monitorConfig, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            _jsonObj = new JSONObject();
        }
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 148), _monitorConfig.aNr);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 158), _monitorConfig.aNs);
        z.putValue(_jsonObj, StringCodec.decode(new byte[0], 219), _monitorConfig.aNt);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 74), _monitorConfig.aNu);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 252), _monitorConfig.aNv);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 126), _monitorConfig.aNx);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 167), _monitorConfig.aNy);
        z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 52), _monitorConfig.atq);
        if (_monitorConfig.aNz != 0) {
            z.putValue(_jsonObj, StringDecoder.decode(new byte[0], 48), _monitorConfig.aNz);
        }
        return _jsonObj;
    }
}
