// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.CrashInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<Object> primaryList;
    public java.util.List<Object> secondaryList;
    public java.util.List<Object> extraList;
    public double ratio;
}
