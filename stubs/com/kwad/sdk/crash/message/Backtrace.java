// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.message.Backtrace (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.message;

public class Backtrace extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<com.kwad.sdk.crash.message.BackTraceElement> mBacktraces;
    public int mFrame;
}
