// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
