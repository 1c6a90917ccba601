// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SensorHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it registers no sensor and answers through onFailed.
package com.kwad.sdk.utils;

import android.hardware.SensorEventListener;

public class SensorHelper {
    private static final SensorHelper INSTANCE = new SensorHelper();

    public static SensorHelper getInstance() { return INSTANCE; }

    public void register(int sensorType, int rate, SensorEventListener listener, RegisterCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    public void unregister(SensorEventListener listener) { }

    public abstract static class RegisterCallback {
        public abstract void onFailed();
    }
}
