/*
 * Maps an ImpInfo request model to and from a JSONObject. parseJson fills every field, and toJson
 * writes only the fields that are set. Missing numbers read back as 0 and missing strings as "",
 * and toJson treats those same values as unset and skips them. The nested urlPackage is handled by
 * URLPackage.parseJson when reading and by JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.k.util.TextDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonParser {
    /**
     * Casts the generic model to ImpInfo, so passing any other JsonModel type throws
     * ClassCastException. The private static overload is picked because its parameter type is more
     * specific.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((ImpInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((ImpInfo) model, jSONObject);
    }

    /**
     * A null object returns at once and leaves every field of impInfo as it was.
     */
    private static void parseJson(ImpInfo impInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 when the key is missing or its value can't be converted to a
        // number.
        impInfo.pageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 109));
        impInfo.subPageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 164));
        // optString gives "" for a missing key, but a JSON null comes back as the text "null". The
        // check below turns that text into "", which also blanks a real string value of "null".
        impInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 210));
        impInfo.entryScene = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 23));
        impInfo.adNum = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 221));
        impInfo.action = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 56));
        impInfo.width = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 34));
        impInfo.height = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 183));
        impInfo.cpmBidFloor = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 186));
        impInfo.adStyle = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 7));
        // A new URLPackage replaces any earlier one. optJSONObject gives null when the key is
        // missing or not an object, and that null is passed straight to URLPackage.parseJson.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 56)));
        impInfo.promoteId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jSONObject.optString(TextDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 239));
        impInfo.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 40));
        impInfo.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        impInfo.extraData = jSONObject.optString(TextDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so its existing keys remain unless
     * overwritten. A null target gets a new JSONObject, and the object used is returned either
     * way.
     */
    private static JSONObject toJson(ImpInfo impInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A numeric field equal to 0 counts as unset and is left out. For example, posId 0 adds no
        // key, while posId 5 adds one.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 235), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 184), impInfo.subPageScene);
        }
        // String fields are skipped when null or empty, so both cases read back as "".
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 106), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 119), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 120), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 230), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 22), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 194), impInfo.adStyle);
        }
        // Unlike the other fields, urlPackage is handed to putModel with no null or empty check.
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[]{}, 212), impInfo.urlPackage);
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 18), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 56), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 179), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), impInfo.screenOrientation);
        }
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 36), impInfo.extraData);
        }
        return jSONObject;
    }
}
