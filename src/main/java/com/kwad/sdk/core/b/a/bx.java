/*
 * Maps a report record (cast to com.kwad.sdk.commercial.c.a) to and from a JSONObject through the
 * JsonParser interface. parseJson and toJson only cast the model and hand it to the static a and
 * b, which hold the per-field logic. Reading uses the opt getters, so a missing or mistyped key
 * falls back to 0 or an empty string instead of throwing. Writing skips zero numbers and empty
 * strings, so a record holding defaults produces fewer keys and reads back to the same defaults.
 */
package com.kwad.sdk.core.b.a;

import com.obfuscation.strings.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class bx implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        a((com.kwad.sdk.commercial.c.a) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return b((com.kwad.sdk.commercial.c.a) model, obj);
    }

    /**
     * Fills the model in place from _jsonObj; a null object returns at once and leaves every field
     * as it was rather than resetting it.
     */
    private static void a(com.kwad.sdk.commercial.c.a _reportInfo, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number, which
        // is the same zero that b treats as unset.
        _reportInfo.creativeId = _jsonObj.optLong(StringDecoder.decode(new byte[0], 215));
        _reportInfo.llsid = _jsonObj.optLong(StringDecoder.decode(new byte[0], 123));
        _reportInfo.posId = _jsonObj.optLong(StringDecoder.decode(new byte[0], 200));
        _reportInfo.templateId = _jsonObj.optString(StringDecoder.decode(new byte[0], 244));
        // optString turns a JSON null into the text of JSONObject.NULL, so this test maps it back
        // to an empty string; the same guard follows each string field below.
        if (JSONObject.NULL.toString().equals(_reportInfo.templateId)) {
            _reportInfo.templateId = "";
        }
        _reportInfo.templateVersion = _jsonObj.optString(StringDecoder.decode(new byte[0], 10));
        if (JSONObject.NULL.toString().equals(_reportInfo.templateVersion)) {
            _reportInfo.templateVersion = "";
        }
        // The int fields from here on fall back to 0 through optInt in the same way as the longs
        // above.
        _reportInfo.tkPublishType = _jsonObj.optInt(StringDecoder.decode(new byte[0], 174));
        _reportInfo.errorCode = _jsonObj.optInt(StringCodec.decode(new byte[0], 125));
        _reportInfo.errorMsg = _jsonObj.optString(StringCodec.decode(new byte[0], 249));
        if (JSONObject.NULL.toString().equals(_reportInfo.errorMsg)) {
            _reportInfo.errorMsg = "";
        }
        _reportInfo.campaignType = _jsonObj.optInt(StringCodec.decode(new byte[0], 136));
        _reportInfo.ocpcActionType = _jsonObj.optInt(StringDecoder.decode(new byte[0], 59));
        _reportInfo.industryFirstLevelId = _jsonObj.optInt(StringCodec.decode(new byte[0], 156));
        _reportInfo.adOperationType = _jsonObj.optInt(StringCodec.decode(new byte[0], 134));
        _reportInfo.webUriSourceType = _jsonObj.optInt(StringDecoder.decode(new byte[0], 6));
    }

    /**
     * Writes the model into _jsonObj, creating a new object only when none is passed, and returns
     * the object that was filled, which is the caller's own one when it is not null.
     */
    private static JSONObject b(com.kwad.sdk.commercial.c.a _reportInfo, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            _jsonObj = new JSONObject();
        }
        // Zero counts as unset and is left out: a creativeId of 0 adds no key, and a later parse
        // of that object gives 0 again through optLong.
        if (_reportInfo.creativeId != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 203), _reportInfo.creativeId);
        }
        if (_reportInfo.llsid != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 236), _reportInfo.llsid);
        }
        if (_reportInfo.posId != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 226), _reportInfo.posId);
        }
        // A string is written only when it is neither null nor empty, so a null templateId comes
        // back from a parse as an empty string, not as null.
        if (!(_reportInfo.templateId == null || _reportInfo.templateId.equals(""))) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 6), _reportInfo.templateId);
        }
        if (!(_reportInfo.templateVersion == null || _reportInfo.templateVersion.equals(""))) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 61), _reportInfo.templateVersion);
        }
        if (_reportInfo.tkPublishType != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 243), _reportInfo.tkPublishType);
        }
        if (_reportInfo.errorCode != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 237), _reportInfo.errorCode);
        }
        if (!(_reportInfo.errorMsg == null || _reportInfo.errorMsg.equals(""))) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 139), _reportInfo.errorMsg);
        }
        if (_reportInfo.campaignType != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 7), _reportInfo.campaignType);
        }
        if (_reportInfo.ocpcActionType != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 51), _reportInfo.ocpcActionType);
        }
        if (_reportInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 250), _reportInfo.industryFirstLevelId);
        }
        if (_reportInfo.adOperationType != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 94), _reportInfo.adOperationType);
        }
        if (_reportInfo.webUriSourceType != 0) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 50), _reportInfo.webUriSourceType);
        }
        return _jsonObj;
    }
}
