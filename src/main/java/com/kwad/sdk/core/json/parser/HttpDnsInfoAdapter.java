/*
 * Converts an HttpDnsInfo's three IpInfo lists to and from JSON arrays; parseJson and toJson cast
 * the model and delegate to readFields and writeFields, and each array element is parsed by
 * IpInfo's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((HttpDnsInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((HttpDnsInfo) model, json);
    }

    /**
     * A null json returns at once and leaves every list as it was.
     */
    private static void readFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json != null) {
            // Each list is replaced before its array is looked up, so a missing or non-array key
            // leaves an empty list rather than a stale or null one; e.g. input with only the first
            // key, holding two objects, yields two recommendList entries and empty backUpList and
            // otherList.
            httpDnsInfo.recommendList = new ArrayList<>();
            JSONArray recommendArray = json.optJSONArray(lerq.oOOOoOOO(new byte[]{}, 126));
            if (recommendArray != null) {
                for (int i = 0; i < recommendArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                    // optJSONObject gives null for an element that is not an object; that null is
                    // still passed to parseJson and the IpInfo still added, keeping list positions
                    // matched to array indexes.
                    ipInfo.parseJson(recommendArray.optJSONObject(i));
                    httpDnsInfo.recommendList.add(ipInfo);
                }
            }
            httpDnsInfo.backUpList = new ArrayList<>();
            JSONArray backUpArray = json.optJSONArray(oOOOoOOO.oOOOoOOO(new byte[]{}, 27));
            if (backUpArray != null) {
                for (int i2 = 0; i2 < backUpArray.length(); i2++) {
                    HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                    ipInfo2.parseJson(backUpArray.optJSONObject(i2));
                    httpDnsInfo.backUpList.add(ipInfo2);
                }
            }
            httpDnsInfo.otherList = new ArrayList<>();
            JSONArray otherArray = json.optJSONArray(lerq.oOOOoOOO(new byte[]{}, 6));
            if (otherArray != null) {
                for (int i3 = 0; i3 < otherArray.length(); i3++) {
                    HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                    ipInfo3.parseJson(otherArray.optJSONObject(i3));
                    httpDnsInfo.otherList.add(ipInfo3);
                }
            }
        }
    }

    /**
     * All three lists go to JsonUtils.putValue with no null or empty check, so an empty list is
     * passed on as well.
     */
    private static JSONObject writeFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 86), httpDnsInfo.recommendList);
        JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 251), httpDnsInfo.backUpList);
        JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 240), httpDnsInfo.otherList);
        return json;
    }
}
