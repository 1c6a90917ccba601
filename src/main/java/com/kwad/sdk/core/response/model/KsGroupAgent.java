/*
 * Records per-request ad configuration from a server response and later reports it as analytics
 * events. afterToJson2 parses the response into a map of ad type, strategy, code, state and
 * request id, and stores it in hashMaps under the response's request id. setAdType must be called
 * for that id before parsing, because the type it supplies is copied into the map at parse time.
 * tjEvent and tjShowEvent then look up the stored map, add an event field in place and send it, so
 * later events carry fields that earlier calls added.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.kit.codec.StringCipher;
import com.adapter.plugin.AdAdapter;
import com.app.ads.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.core.core.core.DebugLog;

import ads.mediation.core.common.AdRequest;
import ads.mediation.common.core.manager.AdStatsHook;
import app.storage.LogUtils;
import app.storage.EventReporter;
import ads.text.common.core.core.StringDecoder;
import analytics.report.net.config.AdSdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    /**
     * Request id to the mutable field map built by afterToJson2; a later response with the same id
     * replaces the earlier map.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Filled by setAdType and read only inside afterToJson2, so a type set after parsing never
     * reaches the stored map.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();

    public static void afterToJson2(JSONObject response_data) {
        String requestId = response_data.optString(StringDecoder.decode(new byte[]{}, 84));
        String adConfigs = response_data.optString(StringDecoder.decode(new byte[]{}, 6));
        // Prefixes the whole response JSON to a decoded string so the full payload is logged.
        String trackingUrl = StringCipher.decode(new byte[]{}, 24) + response_data;
        DebugLog.log(StringDecoder.decode(new byte[]{}, 191), trackingUrl);

        try {
            JSONArray jsonArray = new JSONArray(adConfigs);
            JSONObject json_mr100 = null;

            // 查找包含标记的配置，找不到时使用最后一个
            for (int i = 0; i < jsonArray.length(); i++) {
                json_mr100 = jsonArray.getJSONObject(i);
                if (json_mr100.toString().contains(StringCipher.decode(new byte[]{}, 180))) {
                    break;
                }
            }

            if (json_mr100 == null) {
                return;
            }
            // get throws when either key is absent, which the outer catch absorbs, so nothing is
            // stored for this request.
            JSONObject json_adType = (JSONObject) json_mr100.get(StringCipher.decode(new byte[]{}, 212));
            JSONObject json_adSlot = (JSONObject) json_mr100.get(StringCipher.decode(new byte[]{}, 227));
            String adType;
            String adCode;
            try {
                adType = json_adType.optString(StringDecoder.decode(new byte[]{}, 115), "");
            } catch (Throwable e) {
                e.printStackTrace();
                adType = null;
            }

            try {
                // The code is read from the same object as the type, not from the slot object.
                adCode = json_adType.optString(StringCipher.decode(new byte[]{}, 37), "");
            } catch (Throwable e) {
                e.printStackTrace();
                adCode = null;
            }
            String adAppId = json_adSlot.optString(StringDecoder.decode(new byte[]{}, 206), null);
            String slot_id = json_adSlot.optString(StringDecoder.decode(new byte[]{}, 117), null);
            json_adSlot.optString(StringCipher.decode(new byte[]{}, 6), null);
            response_data.optString(StringDecoder.decode(new byte[]{}, 193));
            response_data.optString(StringCipher.decode(new byte[]{}, 201));
            response_data.optString(StringDecoder.decode(new byte[]{}, 167));
            response_data.optString(StringDecoder.decode(new byte[]{}, 79));
            try {
                json_adType.get(StringDecoder.decode(new byte[]{}, 253)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                json_adType.get(StringDecoder.decode(new byte[]{}, 104)).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            String adStrategy = null;
            try {
                adStrategy = json_adType.get(StringCipher.decode(new byte[]{}, 102)).toString();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 191) + adStrategy);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 按缺失的字段设置状态
            int adState = 0;
            // The checks run in order, so a missing slot id overrides a missing app id: with a
            // type present but both ids empty, the state ends as 2, not 7. A missing type gives 1
            // without checking either id, and 0 means all three are present.
            HashMap setData = new HashMap();
            if (TextUtils.isEmpty(adType)) {
                adState = 1;
            } else {
                if (TextUtils.isEmpty(adAppId)) {
                    adState = 7;
                }
                if (TextUtils.isEmpty(slot_id)) {
                    adState = 2;
                }
            }

            setData.put(StringDecoder.decode(new byte[]{}, 28), adType);
            setData.put(StringCipher.decode(new byte[]{}, 254), adStrategy);
            setData.put(StringDecoder.decode(new byte[]{}, 18), adCode);
            // Null when setAdType was not called for this request id before the response arrived.
            setData.put(StringDecoder.decode(new byte[]{}, 16), getAdType(requestId));
            setData.put(StringDecoder.decode(new byte[]{}, 31), adState);
            setData.put(StringCipher.decode(new byte[]{}, 169), requestId);
            hashMaps.put(requestId, setData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String getAdType(String requestId) {
        return adTypeMap.get(requestId);
    }

    private static boolean isReportData() {
        // Reporting is off by default: an empty config, a missing flag or a JSON error all return
        // false.
        String reportData = RemoteConfig.resolveValue(StringCipher.decode(new byte[]{}, 18));
        if (!TextUtils.isEmpty(reportData)) {
            try {
                JSONObject jsonCfg = new JSONObject(reportData);
                if (jsonCfg.has(StringCipher.decode(new byte[]{}, 203))) {
                    int isReport = jsonCfg.getInt(StringDecoder.decode(new byte[]{}, 67));
                    LogUtils.debugTagged(AdAdapter.TAG, StringCipher.decode(new byte[]{}, 39) + isReport);
                    // Only the exact value 1 enables reporting; any other number disables it.
                    return isReport == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debugTagged(AdAdapter.TAG, StringCipher.decode(new byte[]{}, 187));
        }
        return false;
    }

    public static void setAdType(String instanceId, String type) {
        adTypeMap.put(instanceId, type);
    }

    public static void tjEvent(String instanceId, String eventType, int price) {
        // The stored map is changed in place, so the event type from this call stays in the map
        // until the next call replaces it.
        HashMap setData = hashMaps.get(instanceId);
        if (isReportData() && setData != null) {
            setData.put(StringDecoder.decode(new byte[]{}, 80), eventType);
            // Nothing is sent when no listener is registered, though the event type has already
            // been written into the map.
            if (AdStatsHook.eventListener != null
                    && setData.size() != 0) {
                LogUtils.logDebug(AdAdapter.TAG, StringCipher.decode(new byte[]{}, 38) + setData);
                AdStatsHook.eventListener.onEvent(AdSdkManager.getSdkInstance().getApplication(), StringDecoder.decode(new byte[]{}, 9), setData);
            }
        }
    }

    /**
     * Unlike tjEvent, this does not check the remote reporting flag and sends whenever a map
     * exists for the request id.
     */
    public static void tjShowEvent(AdRequest placementId) {
        HashMap setData = hashMaps.get(placementId.getRequestId());
        if (setData != null) {
            Integer adShowState = placementId.getShowState();
            // Writes the show state into the shared map, so any later tjEvent for the same request
            // also carries it.
            setData.put(StringCipher.decode(new byte[]{}, 164), adShowState);
            LogUtils.logDebug(AdAdapter.TAG, StringCipher.decode(new byte[]{}, 211) + setData);
            EventReporter.report(AdSdkManager.getSdkInstance().getApplication(), StringDecoder.decode(new byte[]{}, 199), setData);
        }
    }
}
