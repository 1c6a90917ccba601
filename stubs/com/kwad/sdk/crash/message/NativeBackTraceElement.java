// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.message.NativeBackTraceElement (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
