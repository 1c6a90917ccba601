// Stand-in for SolarEngine (Reyun attribution SDK, not served): no server, so initialisation
// completes locally (code 0), attribution fails (no data), and tracked events are written to the
// log under "SolarEngine".
package com.reyun.solar.engine;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private static final String TAG = "SolarEngine";
    /** Attribution error code given when no attribution can be had. */
    private static final int NO_ATTRIBUTION = 100;

    private String channel;
    private String distinctId;

    public static SolarEngineManager getInstance() { return INSTANCE; }

    public void preInit(Context context, String appChannel) { channel = appChannel; }

    public void setChannel(String appChannel) { channel = appChannel; }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        if (distinctId == null) distinctId = UUID.randomUUID().toString();
        Log.i(TAG, "initialize " + appKey + " " + channel);
        if (callback != null) callback.onInitializationCompleted(0);
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(NO_ATTRIBUTION);
        }
    }

    public JSONObject getAttribution() { return null; }

    public String getDistinctId() { return distinctId; }

    private void record(String name) {
        Log.i(TAG, name);
    }

    public void track(com.reyun.solar.engine.infos.SECustomEventModel event) { record("track " + event.eventName); }

    public void trackPurchase(com.reyun.solar.engine.infos.SEPurchaseEventModel event) { record("trackPurchase " + event.payType); }

    public void trackAppRegister(com.reyun.solar.engine.infos.SERegisterEventModel event) { record("trackAppRegister " + event.registerType); }

}
