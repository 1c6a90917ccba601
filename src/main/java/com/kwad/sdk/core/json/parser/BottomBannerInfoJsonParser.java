/*
 * Converts the two integer fields of a BottomBannerInfo, its size type and ad type, to and from
 * JSON. parseJson fills the cast model in place. toJson writes into the given object, creating one
 * when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class BottomBannerInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((BottomBannerInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((BottomBannerInfo) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key and truncates a fraction, so 2.9 reads
        // as 2.
        bottomBannerInfo.bannerSizeType = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 105));
        bottomBannerInfo.bannerAdType = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 196));
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and omitted; reading the output back yields 0 again, so zero
        // round-trips.
        if (bottomBannerInfo.bannerSizeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 84), 
                    bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 210), 
                    bottomBannerInfo.bannerAdType);
        }
        return jsonObject;
    }
}
