// Stand-in for SolarEngine (Reyun attribution SDK, not served): holds the options the app sets.
package com.reyun.solar.engine;

public class SolarEngineConfig {
    boolean logEnabled;
    boolean enable2G;
    boolean debugModel;
    OnAttributionListener attributionListener;

    public void setOnAttributionListener(OnAttributionListener listener) { attributionListener = listener; }

    public static class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        public Builder logEnabled() { config.logEnabled = true; return this; }

        public Builder enable2GReporting(boolean enable) { config.enable2G = enable; return this; }

        public Builder isDebugModel(boolean debug) { config.debugModel = debug; return this; }

        public SolarEngineConfig build() { return config; }
    }
}
