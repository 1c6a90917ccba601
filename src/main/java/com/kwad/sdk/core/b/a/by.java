/*
 * Converts AdMatrixInfo.BaseMatrixTemplate to and from JSON for the JsonParser interface, with
 * parseJson and toJson handing off to the static a and b. Two fields are carried: a template id
 * string and an int render type, each left out on write when empty or zero.
 */
package com.kwad.sdk.core.b.a;

import com.obfuscation.strings.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.decoder.core.StringDecoder;

import org.json.JSONObject;

public final class by implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        a((AdMatrixInfo.BaseMatrixTemplate) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return b((AdMatrixInfo.BaseMatrixTemplate) model, obj);
    }

    private static void a(AdMatrixInfo.BaseMatrixTemplate _matrixBaseTemplate, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            return;
        }
        _matrixBaseTemplate.templateId = _jsonObj.optString(StringDecoder.decode(new byte[0], 145));
        // optString returns the text of JSONObject.NULL for a JSON null, so it is mapped to an
        // empty string to match what b treats as unset.
        if (JSONObject.NULL.toString().equals(_matrixBaseTemplate.templateId)) {
            _matrixBaseTemplate.templateId = "";
        }
        _matrixBaseTemplate.renderType = _jsonObj.optInt(StringDecoder.decode(new byte[0], 242));
    }

    private static JSONObject b(AdMatrixInfo.BaseMatrixTemplate _matrixBaseTemplate, JSONObject _jsonObj) {
        if (_jsonObj == null) {
            _jsonObj = new JSONObject();
        }
        if (!(_matrixBaseTemplate.templateId == null || _matrixBaseTemplate.templateId.equals(""))) {
            JsonUtils.putValue(_jsonObj, StringDecoder.decode(new byte[0], 197), _matrixBaseTemplate.templateId);
        }
        // A renderType of 0 is skipped, and parsing an object without the key gives 0 again
        // through optInt.
        if (_matrixBaseTemplate.renderType != 0) {
            JsonUtils.putValue(_jsonObj, StringCodec.decode(new byte[0], 31), _matrixBaseTemplate.renderType);
        }
        return _jsonObj;
    }
}
