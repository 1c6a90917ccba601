/*
 * Collects ad tracking attributes and reports them as analytics events. emSong copies three values
 * from a JSON payload into the shared static map1. tjEvent then adds the ad slot's id, its type, a
 * caller string and a zero value, files that map under the slot id in common_maps and may send it
 * at once. tjShowEvent later reports whatever was filed for a slot. emSong must run first: while
 * map1 is null, tjEvent does nothing.
 */
package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;

import com.app.ads.RemoteConfig;
import com.host.core.HostApp;
import com.util.text.TextDecoder;

import java.util.HashMap;

import ad.core.slot.AdItem;
import ad.core.common.base.manager.SdkModules;
import app.plugin.api.ActionModule;
import app.storage.EventReporter;
import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import ad.express.interstitial.LogUtil;
import app.strings.codec.core.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Maps a slot id, as a string, to the attribute map filed for it. Every entry refers to the
     * same map1 object, so a later tjEvent call changes the entries filed earlier too.
     */
    private static HashMap<String, HashMap> common_maps = new HashMap<>();
    public static HashMap map1;

    public static void emSong(JSONObject jSONObject) {
        LogUtil.logLong(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 103) + jSONObject);
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, 26));
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 205));
        String optString3 = jSONObject.optString(TextDecoder.decode(new byte[]{}, 226));
        jSONObject.optString(StringDecoder.decode(new byte[]{}, 129));
        // optString4 is read only to decide, together with optString3, whether map1 is kept; it is
        // never stored in the map.
        String optString4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 240));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 165), optString2);
        hashMap.put(TextDecoder.decode(new byte[]{}, 4), optString3);
        hashMap.put(StringDecoder.decode(new byte[]{}, 132), optString);
        // map1 is published before the check and is cleared again below if both values are empty.
        map1 = hashMap;
        // The map is kept only when at least one of the two values is present.
        if (TextUtils.isEmpty(optString3) && TextUtils.isEmpty(optString4)) {
            LogUtils.warnMessage(HostApp.TAG, StringDecoder.decode(new byte[]{}, 143) + hashMap);
            map1 = null;
        }
    }

    // Reads the reporting switch from the stored configuration.
    private static boolean isReportData() {
        // Returns true only when the configuration string is present, parses as a JSON object, has
        // the checked field and holds an integer equal to 1. A missing configuration, a missing
        // field or a JSONException from bad JSON or a non-integer value gives false.
        String config = RemoteConfig.getConfigValue(TextDecoder.decode(new byte[]{}, 98));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jSONObject = new JSONObject(config);
                if (jSONObject.has(StringDecoder.decode(new byte[]{}, 123))) {
                    int i = jSONObject.getInt(StringDecoder.decode(new byte[]{}, 185));
                    LogUtils.debugMessage(HostApp.TAG, StringDecoder.decode(new byte[]{}, 152) + i);
                    return i == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debugMessage(HostApp.TAG, StringDecoder.decode(new byte[]{}, 28));
        }
        return false;
    }

    public static void tjEvent(AdItem adItem, String str) {
        // Reads map1 once into a local for the null check; the puts below write to that same
        // object through map1.
        HashMap hashMap = map1;
        if (hashMap != null) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 69), adItem.getSlotId());
            map1.put(TextDecoder.decode(new byte[]{}, 85), adItem.getType());
            map1.put(StringDecoder.decode(new byte[]{}, 23), str);
            map1.put(StringDecoder.decode(new byte[]{}, 197), 0);
            // Filing under String.valueOf(slotId) lets tjShowEvent find the map later with the
            // same key.
            common_maps.put(String.valueOf(adItem.getSlotId()), map1);
            // Filing above happens either way; sending needs the configuration flag to equal 1 and
            // SdkModules.actionModule to be set.
            if (isReportData()) {
                ActionModule actionModule = SdkModules.actionModule;
                if (actionModule != null) {
                    actionModule.event(AdSdkManager.getSdkInstance().getApplication(), TextDecoder.decode(new byte[]{}, 41), map1);
                }
            }
        }
    }

    public static void tjShowEvent(AdItem adItem) {
        // Looks up the map that tjEvent filed for this slot; if none was filed, null is passed to
        // EventReporter.report.
        EventReporter.report(AdSdkManager.getSdkInstance().getApplication(), StringDecoder.decode(new byte[]{}, 120), common_maps.get(String.valueOf(adItem.getSlotId())));
    }
}
