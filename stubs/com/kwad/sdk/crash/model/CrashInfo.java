// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.model.CrashInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.model;

public class CrashInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public String name;
    public String tag;
    public int sdkType;
    public String key;
    public String label;
    public String version;
    public String detail;
    public String extra;
}
