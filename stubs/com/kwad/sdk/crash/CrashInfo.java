// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.CrashInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<Object> primaryList;
    public java.util.List<Object> secondaryList;
    public java.util.List<Object> extraList;
    public double ratio;
}
