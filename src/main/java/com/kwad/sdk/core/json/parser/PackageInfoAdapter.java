/*
 * Transfers the package name of a PackageInfo2 between the model and a JSONObject. parseJson and
 * toJson cast the model and delegate to private helpers. Reading uses optString and turns the text
 * "null" into "", and writing emits the name only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.components.core.webview.jshandler.pkg.PackageInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link PackageInfo2} as JSON.
 */
public final class PackageInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parsePackageInfo((PackageInfo2) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toPackageInfoJson((PackageInfo2) model, json);
    }
    private static void parsePackageInfo(PackageInfo2 packageInfo, JSONObject json) {
        // With null input the model keeps whatever package name it already had.
        if (json == null) {
            return;
        }
        packageInfo.packageName = json.optString(LegacyStringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }
    private static JSONObject toPackageInfoJson(PackageInfo2 packageInfo, JSONObject json) {
        // A null target is replaced by a fresh object, so the method always returns a non-null
        // JSONObject.
        if (json == null) {
            json = new JSONObject();
        }
        {
            if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), packageInfo.packageName);
            }
        }
        return json;
    }
}
