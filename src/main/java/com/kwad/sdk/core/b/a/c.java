/*
 * Converts AdStyleInfo.PlayDetailInfo.ActionBarInfo to and from JSON for JsonParser through the
 * static a and b. All three fields are longs read with optLong, so a missing or non-numeric key
 * gives 0.
 */
package com.kwad.sdk.core.b.a;

import com.obfuscation.strings.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class c implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        a((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return b((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, obj);
    }

    /**
     * A null object returns early and leaves the existing values in place.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.ActionBarInfo _actionBarInfo, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            return;
        }
        _actionBarInfo.translateBtnShowTime = _jsonObj.optLong(StringDecoder.decode(new byte[0], 234));
        _actionBarInfo.lightBtnShowTime = _jsonObj.optLong(StringCodec.decode(new byte[0], 197));
        _actionBarInfo.cardShowTime = _jsonObj.optLong(StringCodec.decode(new byte[0], 145));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo.ActionBarInfo _actionBarInfo, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            _jsonObj = new JSONObject();
        }
        // Each value is written only when non-zero, so 0 works as unset: a cardShowTime of 0 adds
        // no key and parses back as 0.
        if (_actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 250), _actionBarInfo.translateBtnShowTime);
        }
        if (_actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 133), _actionBarInfo.lightBtnShowTime);
        }
        if (_actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 193), _actionBarInfo.cardShowTime);
        }
        return _jsonObj;
    }
}
