/*
 * Maps a SceneImpl to and from JSON. parseJson overwrites every field from the object, including
 * three freshly created nested models, and toJson writes fields back, skipping those that hold
 * their default value. Scalar fields are guarded by zero or empty checks, while the URL package,
 * the label and the two extra-data models are handed to JsonUtils.putModel on each call. A null
 * input object leaves the model untouched on read and produces a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscator.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import protector.strings.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if model is any other JsonModel type, so this parser
        // fits only SceneImpl instances.
        fillScene((SceneImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildScene((SceneImpl) model, json);
    }

    private static void fillScene(SceneImpl sceneImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each read replaces urlPackage with a new instance, so nested state from an earlier parse
        // is dropped rather than merged.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 74)));
        // optLong and optInt fall back to 0 when a key is missing, so absent numbers reset the
        // field to 0, the same value buildScene treats as not set.
        sceneImpl.posId = json.optLong(StringCipher.decode(new byte[]{}, 52));
        sceneImpl.entryScene = json.optLong(StringDecoder.decode(new byte[]{}, 17));
        sceneImpl.adNum = json.optInt(StringDecoder.decode(new byte[]{}, 222));
        sceneImpl.action = json.optInt(StringDecoder.decode(new byte[]{}, 142));
        sceneImpl.width = json.optInt(StringCipher.decode(new byte[]{}, 167));
        sceneImpl.height = json.optInt(StringDecoder.decode(new byte[]{}, 72));
        sceneImpl.adStyle = json.optInt(StringCipher.decode(new byte[]{}, 135));
        sceneImpl.screenOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 174));
        // The label and the two extra-data models follow the urlPackage pattern: a new instance
        // per read, filled from the nested object that optJSONObject returns, or from null when
        // the key is absent or not an object.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 20)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 1)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 229)));
        // org.json's optString returns "" for a missing key but the text "null" for an explicit
        // JSON null, so the check below turns that into ""; a real string value "null" is cleared
        // the same way.
        sceneImpl.promoteId = json.optString(StringDecoder.decode(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = json.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        sceneImpl.userCommRateBuying = json.optLong(StringDecoder.decode(new byte[]{}, 112));
        sceneImpl.userCommRateSharing = json.optLong(StringDecoder.decode(new byte[]{}, 70));
        sceneImpl.backUrl = json.optString(StringCipher.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = json.optString(StringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = json.optString(StringCipher.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    /**
     * Only non-default values are written, so a field that is 0 or "" produces no key at all; the
     * passed-in object is filled and returned as the same instance.
     */
    private static JSONObject buildScene(SceneImpl sceneImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar fields, nested models are written without a zero or null check; what
        // putModel does with a null model is left to JsonUtils.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 126), sceneImpl.urlPackage);
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 75), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 67), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 203), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 89), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 191), sceneImpl.screenOrientation);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 60), sceneImpl.mKsAdLabel);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 204), sceneImpl.splashExtraData);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 94), sceneImpl.nativeAdExtraData);
        // Strings are checked for both null and empty because this method does not require a prior
        // parse; for example a promoteId of "" or null adds no key, while "42" adds it.
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 59), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 127), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 222), sceneImpl.bidResponse);
        }
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), sceneImpl.bidResponseV2);
        }
        return json;
    }
}
