/*
 * Holds one mutable JSONObject, exposed both as a public field and through accessors.
 */
package com.talmetec.sdk.core.model;

import org.json.JSONObject;

public class JsonHolder {

    public JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
