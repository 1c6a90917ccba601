// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.crash.message.Backtrace (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.crash.message;

public class Backtrace extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<com.kwad.sdk.crash.message.BackTraceElement> mBacktraces;
    public int mFrame;
}
