package com.app.ads.tracking;

import android.text.TextUtils;

import com.app.ads.RemoteConfig;
import com.k.y.lerq;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;
import app.sdk.analytics.EventDispatcher;
import ooO0Oo0o.sdk.core.runtime.app.AdSdkManager;

/**
 * Event reporter wrapper.
 */
public final class EventReporter {

    private static boolean initialized;

    private EventReporter() {
    }

    public static void checkInitialized() {
        if (initialized) return;
    }

    public static void trackEventWithParams(String eventName, Map<String, Object> params) {
        try {
            HashMap<String, String> paramMap = new HashMap<>();
            if (params != null) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    paramMap.put(key, params.get(key) + "");
                }
            }
            EventDispatcher.getInstance().event(AdSdkManager.getSdkInstance().getApplication(), eventName, paramMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEventMap(String eventName, HashMap<String, String> params) {
        try {
            EventDispatcher.getInstance().event(AdSdkManager.getSdkInstance().getApplication(), eventName, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String eventName) {
        try {
            if (!TextUtils.equals(eventName, oOOOoOOO.oOOOoOOO(new byte[]{}, 73))) {
                EventDispatcher.getInstance().event(AdSdkManager.getSdkInstance().getApplication(), eventName);
                return;
            }
            // This one event carries extra values read from native code.
            HashMap<String, String> params = new HashMap<>();
            String firstValue = RemoteConfig.ilcbDPfyDZmLUysIw(lerq.oOOOoOOO(new byte[]{}, 49));
            params.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 242), firstValue);
            String secondValue = RemoteConfig.ilcbDPfyDZmLUysIw(oOOOoOOO.oOOOoOOO(new byte[]{}, 76));
            params.put(lerq.oOOOoOOO(new byte[]{}, 229), secondValue);
            String thirdValue = RemoteConfig.ilcbDPfyDZmLUysIw(lerq.oOOOoOOO(new byte[]{}, 5));
            params.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 163), thirdValue);
            String fourthValue = RemoteConfig.ilcbDPfyDZmLUysIw(oOOOoOOO.oOOOoOOO(new byte[]{}, 17));
            params.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 145), fourthValue);
            EventDispatcher.getInstance().event(AdSdkManager.getSdkInstance().getApplication(), eventName, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
