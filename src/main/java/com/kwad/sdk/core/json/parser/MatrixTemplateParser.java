/*
 * Serialises a matrix template's URL, version string, version code and MD5 text to and from a JSON
 * object. parseJson overwrites all four fields from the object. toJson writes only non-empty
 * strings and a non-zero version code, and returns the object it filled. Both entry points cast to
 * AdMatrixInfo.MatrixTemplate.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    /**
     * Does nothing on a null object. Absent string keys give empty strings, and a JSON null, which
     * optString returns as "null", is also mapped to empty.
     */
    private static void readTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(StringDecoder.decode(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // The version code is read as a long and is 0 when absent or non-numeric, independent of
        // the version string above.
        matrixTemplate.templateVersionCode = json.optLong(ArrayStringDecoder.decode(new byte[]{}, 79));
        matrixTemplate.templateMd5 = json.optString(ArrayStringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    /**
     * Creates an object when given null. For example, a template with a URL and version code 0
     * gets only the URL entry, since 0 and empty strings mean unset.
     */
    private static JSONObject writeTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTemplate.templateUrl != null && !matrixTemplate.templateUrl.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{}, 44),
                    matrixTemplate.templateUrl);
        }
        if (matrixTemplate.templateVersion != null && !matrixTemplate.templateVersion.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{}, 8),
                    matrixTemplate.templateVersion);
        }
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{}, 56),
                    matrixTemplate.templateVersionCode);
        }
        // The MD5 text is copied as given, with no format check.
        if (matrixTemplate.templateMd5 != null && !matrixTemplate.templateMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99),
                    matrixTemplate.templateMd5);
        }
        return json;
    }
}
