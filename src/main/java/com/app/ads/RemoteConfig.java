package com.app.ads;

import android.text.TextUtils;

import com.talmetec.NativeBridge;
import com.k.y.lerq;

import app.storage.LogUtils;
import ooO0Oo0o.sdk.core.runtime.app.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public API for remote config.
 */
public final class RemoteConfig {

    private static ConfigListener listener;

    private RemoteConfig() {
    }

    public static String resolveValue(String key) {
        LogUtils.logDebug(lerq.oOOOoOOO(new byte[]{}, 237), lerq.oOOOoOOO(new byte[]{}, 199) + key);
        // The native lookup is only made once the SDK reports it is ready.
        if (AdSdkManager.getSdkInstance().isNativeReady()) {
            String value = ilcbDPfyDZmLUysIw(key);
            LogUtils.logDebug(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 214), lerq.oOOOoOOO(new byte[]{}, 63) + key + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 222) + value);
            return value == null ? "" : value;
        }
        return "";
    }
    public static native String ilcbDPfyDZmLUysIw(String key);

    public static void notifyListener() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public static String getConfigValue(String key) {
        String allConfigJson = resolveValue(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 3));
        String configValue = "";
        if (!TextUtils.isEmpty(allConfigJson)) {
            try {
                JSONObject configJson = new JSONObject(allConfigJson);
                if (configJson.has(key)) {
                    configValue = String.valueOf(configJson.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.logDebug(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 173), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 132) + key + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 141) + configValue);
        return configValue;
    }

    public static void setListener(ConfigListener listener) {
        RemoteConfig.listener = listener;
    }

    public static void refresh() {
        NativeBridge.jCOHES();
    }

    public static String getAllConfig() {
        return resolveValue(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 91));
    }

    public interface ConfigListener {
        void onChanged();
    }
}
