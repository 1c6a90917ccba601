/*
 * Converts a CardGroup to and from JSON: a group type, three lists of string ids and a nested
 * ReflectChain model. parseJson and toJson cast the JsonModel and hand off to static helpers.
 * Reading passes the nested object to ReflectChain.parseJson, and writing passes the chain to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.CardGroup;
import com.kwad.sdk.reflect.ReflectChain;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.primary.keyed.impl.StringDecoder;

import com.strings.secondary.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardGroupParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readCardGroup((CardGroup) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeCardGroup((CardGroup) jsonmodel, jsonobject);
    }

    /**
     * A null object returns before anything is replaced. Otherwise each list and the ReflectChain
     * get new instances before filling, so earlier contents are discarded. When an array key is
     * missing, its list stays empty.
     */
    private static void readCardGroup(CardGroup cardgroup, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        cardgroup.groupType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 186));
        cardgroup.cardIds = new ArrayList();
        JSONArray jsonarray = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 20));
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                // Each element is cast to String. A numeric element, or a JSON null entry (a
                // JSONObject.NULL instance), makes the cast throw ClassCastException.
                cardgroup.cardIds.add((String) jsonarray.opt(i));
            }

        }
        cardgroup.reflectChain = new ReflectChain();
        // optJSONObject gives null when the key is missing or holds a non-object, and that null is
        // what the new ReflectChain receives.
        cardgroup.reflectChain.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 68)));
        cardgroup.ruleIds = new ArrayList();
        JSONArray jsonarray1 = jsonobject.optJSONArray(StringUtil.decode(new byte[]{}, 82));
        if (jsonarray1 != null) {
            for (int j = 0; j < jsonarray1.length(); j++) {
                cardgroup.ruleIds.add((String) jsonarray1.opt(j));
            }

        }
        cardgroup.tagIds = new ArrayList();
        JSONArray jsonarray2 = jsonobject.optJSONArray(StringUtil.decode(new byte[]{}, 118));
        if (jsonarray2 != null) {
            for (int k = 0; k < jsonarray2.length(); k++) {
                cardgroup.tagIds.add((String) jsonarray2.opt(k));
            }

        }
    }

    private static JSONObject writeCardGroup(CardGroup cardgroup, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (cardgroup.groupType != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 124), cardgroup.groupType);
        }
        // The three lists and the nested chain are written with no null or empty check, unlike
        // groupType, which is skipped when zero.
        JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 97), cardgroup.cardIds);
        JsonUtils.putModel(jsonobject1, StringDecoder.decode(new byte[]{}, 231), cardgroup.reflectChain);
        JsonUtils.putValue(jsonobject1, StringUtil.decode(new byte[]{}, 211), cardgroup.ruleIds);
        JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 188), cardgroup.tagIds);
        return jsonobject1;
    }
}
