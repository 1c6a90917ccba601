// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.model.CrashInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
