// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.online.monitor.config;

public class CrashMonitorInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String appId;
    public String name;
    public String version;
    public String tag;
    public String type;
    public String message;
    public String extra;
}
