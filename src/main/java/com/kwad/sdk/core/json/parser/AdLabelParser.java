/*
 * Converts AdLabelImpl to and from JSON, covering two int fields, five string fields and one long
 * field. Parsing treats a missing key as 0 or an empty string and turns a JSON null string into an
 * empty string. Serializing writes only fields that differ from those defaults, into the given
 * object or a new one. A null object passed to parseJson leaves the model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdLabelParser implements JsonParser {
    private static void parseFields(AdLabelImpl adLabelImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value it cannot convert to a number, the same
        // value toJson treats as unset.
        adLabelImpl.thirdAge = json.optInt(lerq.oOOOoOOO(new byte[]{}, 60));
        adLabelImpl.thirdGender = json.optInt(lerq.oOOOoOOO(new byte[]{}, 229));
        // optString yields the text "null" for JSON null values
        adLabelImpl.thirdInterest = json.optString(lerq.oOOOoOOO(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            // The same normalization is repeated for each string field below. A JSON null and a
            // missing key therefore both end up as the empty string and are left out by toJson.
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = json.optString(lerq.oOOOoOOO(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = json.optString(lerq.oOOOoOOO(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = json.optString(lerq.oOOOoOOO(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // optLong keeps the full 64-bit range, and a missing key gives 0.
        adLabelImpl.cpmBidFloor = json.optLong(lerq.oOOOoOOO(new byte[]{}, 234));
    }

    private static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject json) {
        if (json == null) {
            // When a target object is given, keys are added to the caller's object, and that same
            // object is returned.
            json = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 57), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 46), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 129), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 195), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 168), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 202), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 221), adLabelImpl.channel);
        }
        // A bid floor of 0 is left out, the same as when it was never set.
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 238), adLabelImpl.cpmBidFloor);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type.
        parseFields((AdLabelImpl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdLabelImpl) jsonModel, json);
    }
}
