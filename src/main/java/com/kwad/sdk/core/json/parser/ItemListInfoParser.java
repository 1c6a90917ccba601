/*
 * Converts an InterceptConfig model to and from JSON as a list of class-name strings and a list of
 * method rules, with each rule parsed by its own parseJson. Parsing rebuilds both lists from
 * scratch. Serializing hands both lists to JsonUtils.putValue without any empty check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.context.InterceptManager;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import java.util.ArrayList;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseItemListFields((InterceptManager.InterceptConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildItemListJson((InterceptManager.InterceptConfig) jsonModel, jSONObject);
    }

    private static void parseItemListFields(InterceptManager.InterceptConfig interceptConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both lists are replaced with new empty lists before filling, so earlier contents are
        // dropped, and an absent array yields an empty list rather than null.
        interceptConfig.classNames = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 158));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so an array element of another type, such as a
                // number, throws ClassCastException and stops the parse partway through.
                interceptConfig.classNames.add((String) optJSONArray.opt(i));
            }
        }
        interceptConfig.methodRules = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 21));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                // Creates one new MethodRule per array index. optJSONObject gives null for an
                // element that is not an object, and that null is passed on to the rule's parser.
                InterceptManager.InterceptConfig.MethodRule methodRule = new InterceptManager.InterceptConfig.MethodRule();
                methodRule.parseJson(optJSONArray2.optJSONObject(i2));
                interceptConfig.methodRules.add(methodRule);
            }
        }
    }

    private static JSONObject buildItemListJson(InterceptManager.InterceptConfig interceptConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 26), interceptConfig.classNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 30), interceptConfig.methodRules);
        return jSONObject;
    }
}
