/*
 * Serializes an event as a JSON object whose single entry, under a fixed key, is an inner object
 * holding each param's key and value plus the action type; this toJson writes none of the
 * inherited fields.
 */
package com.kwad.sdk.report.model;

import com.k.y.lerq;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

@KsJson
public class EventPayload extends CommercialEventInfo {

    public List<EventParam> params;

    public int actionType;

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // Params are written in list order, and the action type is written after all of them.
        for (EventParam param : params) {
            JsonUtils.putValue(object, param.key, param.value);
        }

        JsonUtils.putValue(object, lerq.oOOOoOOO(new byte[]{}, 144), actionType);

        JSONObject ret = new JSONObject();
        JsonUtils.putValue(ret, oOOOoOOO.oOOOoOOO(new byte[]{}, 99), object);

        return ret;
    }
}
