// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo2 (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.online.monitor.config;

public class CrashMonitorInfo2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
}
