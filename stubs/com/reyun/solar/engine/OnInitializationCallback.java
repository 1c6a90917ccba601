// Stand-in for SolarEngine (Reyun attribution SDK, not served).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
