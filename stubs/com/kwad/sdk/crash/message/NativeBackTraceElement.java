// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.message.NativeBackTraceElement (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
