/*
 * Maps the single packageName string of PackageNameHandler.PackageNameData to and from a
 * JSONObject; parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class PackageNameAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PackageNameHandler.PackageNameData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PackageNameHandler.PackageNameData) model, json);
    }

    private static void readFields(PackageNameHandler.PackageNameData packageNameData, JSONObject json) {
        if (json != null) {
            packageNameData.packageName = json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 21));
            // optString yields "" for a missing key and "null" for a JSON null; the latter is
            // folded into "" so both cases leave the same value.
            if (JSONObject.NULL.toString().equals(packageNameData.packageName)) {
                packageNameData.packageName = "";
            }
        }
    }

    private static JSONObject writeFields(PackageNameHandler.PackageNameData packageNameData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty name adds no key, and toJson returns the caller's object, or a new empty
        // one when it was null.
        if (packageNameData.packageName != null && !packageNameData.packageName.equals("")) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 97), packageNameData.packageName);
        }
        return json;
    }
}
